/*
 * Connects the activity's view fields and back-button handler to the inflated layout for
 * ButterKnife. When bound, it looks up each field's view by id, casts it to the field's type and
 * assigns it to the target. It also routes clicks on the header's left button to the activity's
 * onClick. Unbinding nulls the same six fields but leaves the click listener on its view.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;

/**
 * The type parameter allows subclasses of the activity to be bound with this same binder.
 */
public class SolveQuestionActivity$$ViewBinder<T extends SolveQuestionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a view id missing from the layout makes ButterKnife fail with
     * the quoted field or method description rather than leave a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.viewflow = (ViewFlow) finder.castView((View) finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'"), R.id.viewflow, "field 'viewflow'");
        target.viewflow_indic = (CircleFlowIndicator) finder.castView((View) finder.findRequiredView(source, R.id.viewflow_indic, "field 'viewflow_indic'"), R.id.viewflow_indic, "field 'viewflow_indic'");
        target.refresh = (AutoSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing base class drops rapid repeat clicks before they reach onClick.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clearing the fields lets asynchronous callbacks detect a torn-down screen by null checks
     * such as those on refresh, viewflow and relativeLayout.
     */
    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.viewflow = null;
        target.viewflow_indic = null;
        target.refresh = null;
        target.recyclerView = null;
        target.relativeLayout = null;
    }
}
