/*
 * Binds ChoiceVideoActivity's title and grid fields from the layout and gives both header
 * containers a debounced listener that calls onViewClicked. unbind clears the two fields.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChoiceVideoActivity$$ViewBinder<T extends ChoiceVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right container is routed to the same handler, but onViewClicked only acts on the
        // left id, so taps here reach it and do nothing.
        view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; listeners on the header containers stay attached.
        target.headbarTitle = null;
        target.gridView = null;
    }
}
