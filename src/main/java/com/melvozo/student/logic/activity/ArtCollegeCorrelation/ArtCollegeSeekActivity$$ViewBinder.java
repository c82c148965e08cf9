/*
 * Connects the seek screen's fields to views in its layout and sends every button click to the
 * screen's single onClick method. bind must run against the inflated layout before the activity
 * touches any bound field. It looks up each view by id, casts it to the field's type and stores it
 * on the target. The four filter checkboxes get both a field and a click listener, and the two
 * header buttons get only a listener. The divider, the result list and the empty layout get only
 * fields. unbind clears the eight fields again.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

/**
 * 艺术院校搜索页的视图绑定；
 */
public class ArtCollegeSeekActivity$$ViewBinder<T extends ArtCollegeSeekActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a layout without one of these ids breaks here rather than as a later null
        // field.
        target.editText = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'editText'"), R
                .id.et_search, "field 'editText'");
        View view1 = (View) finder.findRequiredView(source, R.id.college_region, "field 'college_region' and method 'onClick'");
        target.college_region = finder.castView(view1, R.id.college_region, "field 'college_region'");
        // DebouncingOnClickListener drops a click that arrives before the main thread's next turn
        // after another one, so a quick double tap reaches onClick once. Every button here funnels
        // into the same onClick, which switches on the view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.college_genre, "field 'college_genre' and method 'onClick'");
        target.college_genre = finder.castView(view2, R.id.college_genre, "field 'college_genre'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.major_direction, "field 'major_direction' and method 'onClick'");
        target.major_direction = finder.castView(view3, R.id.major_direction, "field 'major_direction'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.college_exam, "field 'college_exam' and method 'onClick'");
        target.college_exam = finder.castView(view4, R.id.college_exam, "field 'college_exam'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The divider is stored as a plain View without castView because its field type is View
        // itself. It is the anchor that the filter popup drops below.
        target.drivdingline = (View) finder.findRequiredView(source, R.id.college_filter_dividing, "field 'drivdingline'");
        target.listview = finder.castView((View) finder.findRequiredView(source, R.id.search_result_school_listview, "field 'listview'"),
                R.id.search_result_school_listview, "field 'listview'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field " +
                "'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
        // The header buttons are looked up only to attach listeners. No field holds them, so
        // unbind has nothing to clear for them.
        View view5 = (View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on their views.
        target.editText = null;
        target.college_region = null;
        target.college_genre = null;
        target.major_direction = null;
        target.college_exam = null;
        target.drivdingline = null;
        target.listview = null;
        target.emptyLayout = null;
    }
}
