/*
 * Binds the header title field. It sends clicks on the back container and on the start-test view
 * to the activity's onClick, wrapped in ButterKnife's debouncing listener. unbind clears only the
 * title field, and the click listeners stay attached to their views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HollendAppraisalActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HollendAppraisalActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views share one handler, and onClick tells them apart by view id.
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.start_personality_test, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headbar_title = null;
    }
}
