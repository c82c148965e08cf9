/*
 * Wires the views of a CollectZZRecruitActivity layout into its fields and sends the header
 * back-button click to its onClick. bind finds each view by id in source, casts it to the field's
 * type and assigns it, then attaches a debounced click listener; unbind nulls the same four
 * fields.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class CollectZZRecruitActivity$$ViewBinder<T extends CollectZZRecruitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source,R.id.headbar_title,"field \'headbar_title\'");
        target.headbar_title = finder.castView(view,R.id.headbar_title,"field \'headbar_title\'");
        view = finder.findRequiredView(source,R.id.lv_auto,"field \'lv_auto\'");
        target.lv_auto = finder.castView(view,R.id.lv_auto,"field \'lv_auto\'");
        view = finder.findRequiredView(source,R.id.rl_avi,"field \'rl_avi\'");
        target.rl_avi = finder.castView(view,R.id.rl_avi,"field \'rl_avi\'");
        view = finder.findRequiredView(source,R.id.ll_empty,"field \'ll_empty\'");
        target.ll_empty = finder.castView(view,R.id.ll_empty,"field \'ll_empty\'");
        view = finder.findRequiredView(source,R.id.headbar_left_btn_container,"method \'onClick\'");
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set in bind stays on its view.
        target.headbar_title = null;
        target.lv_auto = null;
        target.rl_avi = null;
        target.ll_empty = null;
    }
}
