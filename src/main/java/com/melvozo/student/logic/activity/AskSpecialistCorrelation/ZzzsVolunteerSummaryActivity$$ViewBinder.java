/*
 * Connects the activity's views to its fields and routes two views' clicks to its onClick method.
 * bind looks up each view by id and casts it into the matching field. For text1 and the
 * back-button container, it also attaches a click listener that forwards to activity.onClick.
 * unbind clears every field it set, so the activity holds no views after it is unbound.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class ZzzsVolunteerSummaryActivity$$ViewBinder<T extends ZzzsVolunteerSummaryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // findRequiredView throws when the id is absent from the layout. The quoted description is
        // only used to name the field in that error.
        activity.headbar_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");

        // text1 is both a field and a click target, so it is looked up once, cast into the field
        // and then reused for the listener.
        View text1 = (View) finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
        activity.text1 = (TextView) finder.castView(text1, R.id.text1, "field 'text1'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap opens one
        // screen.
        text1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });


        activity.volunte_detail_name  = (TextView) finder.castView(finder.findRequiredView(source, R.id.volunte_detail_name, "field 'volunte_detail_name'"), R.id.volunte_detail_name, "field 'volunte_detail_name'");

        activity.msv = (MultipleStatusView) finder.castView(finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        activity.expandable_lv = (ExpandableForScrollView) finder.castView(finder.findRequiredView(source, R.id.expandable_lv, "field 'expandable_lv'"), R.id.expandable_lv, "field 'expandable_lv'");
        activity.scrollView=(ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");

        // The back-button container gets no field, only a click handler, and activity.onClick
        // tells it apart from text1 by view id.
        View v = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });


    }

    /**
     * Only the fields are cleared here; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T activity) {
        activity.headbar_title = null;
        activity.text1 = null;
        activity.volunte_detail_name = null;
        activity.msv = null;
        activity.expandable_lv = null;
        activity.scrollView= null;
     }
};
