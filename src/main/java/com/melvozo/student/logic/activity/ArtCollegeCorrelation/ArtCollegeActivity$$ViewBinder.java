/*
 * Binds ArtCollegeActivity's view fields to views in its layout and sends taps on its filter and
 * header controls to the activity's single onClick method. bind looks up each view by id through
 * the ButterKnife Finder, stores it in the matching package-visible field, and attaches a
 * DebouncingOnClickListener where a click handler is needed. bind must run before the activity
 * reads any of these fields. unbind later sets those fields back to null.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * The type parameter accepts ArtCollegeActivity or any subclass, so the same binder fills the
 * inherited fields.
 */
public class ArtCollegeActivity$$ViewBinder<T extends ArtCollegeActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        // The local variable is reused for every lookup. Each value is consumed right away by
        // castView or setOnClickListener, so overwriting it is harmless.
        View view;

        view = (View) finder.findRequiredView(source, R.id.college_region, "field 'college_region' and method 'onClick'");
        activity.college_region = finder.castView(view, R.id.college_region, "field 'college_region'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // dispatched, so a quick double tap calls onClick once. Every handler forwards the tapped
        // view, and onClick tells the controls apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.college_genre, "field 'college_genre' and method 'onClick'");
        activity.college_genre = finder.castView(view, R.id.college_genre, "field 'college_genre'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.major_direction, "field 'major_direction' and method 'onClick'");
        activity.major_direction = finder.castView(view, R.id.major_direction, "field 'major_direction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.college_exam, "field 'college_exam' and method 'onClick'");
        activity.college_exam = finder.castView(view, R.id.college_exam, "field 'college_exam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
        activity.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // From here on, the views are only stored and get no click handling. The list with id
        // mob_consult_school_listview1 is stored in the field listview2.
        view = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        activity.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");

        view= (View) finder.findRequiredView(source, R.id.mob_consult_school_listview1, "field 'listview2'");
        activity.listview2= finder.castView(view, R.id.mob_consult_school_listview1, "field 'listview2'");

        view= (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        activity.refreshLayout= finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");

        view= (View) finder.findRequiredView(source, R.id.sr_refresh1, "field 'refreshLayout1'");
        activity.refreshLayout1= finder.castView(view, R.id.sr_refresh1, "field 'refreshLayout1'");

        view= (View) finder.findRequiredView(source, R.id.college_filter_dividing, "field 'drivdingline'");
        // The divider is kept as a plain View, so it is assigned without a cast.
        activity.drivdingline= view;

        view= (View) finder.findRequiredView(source, R.id.listView, "field 'listview'");
        activity.listview= finder.castView(view, R.id.listView, "field 'listview'");

        ((View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back, search, result, last-result and introduce controls have no field. Only
            // their clicks are wired, all into the same onClick.
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        ((View)finder.findRequiredView(source, R.id.headbar_right_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        ((View)finder.findRequiredView(source, R.id.btn_result, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        ((View)finder.findRequiredView(source, R.id.tv_last_result, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        ((View)finder.findRequiredView(source, R.id.iv_introduce, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });


    }


    @Override
    public void unbind(T activity) {
        activity.college_region = null;
        activity.college_genre = null;
        activity.major_direction = null;
        activity.college_exam = null;
        activity.ll_more = null;
        activity.emptyLayout = null;
        activity.listview2 = null;
        activity.refreshLayout = null;
        activity.refreshLayout1 = null;
        activity.drivdingline = null;
        activity.listview = null;
    }
}
