/*
 * Connects ZsAdmissionsActivity's annotated view fields and its onClick handler to the views of a
 * layout. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target. It also attaches click listeners that forward to target.onClick. unbind
 * clears the same fields, so bind must run after the layout is in place.
 */
package com.melvozo.student.logic.activity.abroad;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;

/**
 * T is bounded by ZsAdmissionsActivity so the activity's package-private fields and onClick can be
 * reached directly.
 */
public class ZsAdmissionsActivity$$ViewBinder<T extends ZsAdmissionsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description text when the id is absent,
        // so every view here must exist in the layout; castView reports a wrong view type the same
        // way.
        view = (View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        // This view is both stored and given a click listener, so its description names the field
        // and the method together.
        view = (View) finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
        target.headbar_right_container = (LinearLayout) finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        // DebouncingOnClickListener drops clicks arriving too soon after a previous one, then
        // calls doClick; the activity's onClick tells the sources apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        target.headbar_right_btn = (ImageView) finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        view = (View) finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'");
        target.viewflow = (ViewFlow) finder.castView(view, R.id.viewflow, "field 'viewflow'");
        view = (View) finder.findRequiredView(source, R.id.viewflow_indic, "field 'viewflow_indic'");
        target.viewflow_indic = (CircleFlowIndicator) finder.castView(view, R.id.viewflow_indic, "field 'viewflow_indic'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.active_college, "field 'active_college'");
        target.active_college = (RecyclerView) finder.castView(view, R.id.active_college, "field 'active_college'");
        // The back button container gets only a listener and no field, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references; the click listeners set in bind stay on
        // the views.
        target.headbar_title = null;
        target.headbar_right_container = null;
        target.headbar_right_btn = null;
        target.viewflow = null;
        target.viewflow_indic = null;
        target.recyclerView = null;
        target.active_college = null;
    }
}
