/*
 * Wires the views of FindServiceActivity for ButterKnife. bind looks up each required view in the
 * source, casts it into the matching activity field, and attaches debounced click listeners that
 * forward to the activity's click method. unbind clears those fields again. The headbar right
 * container gets both a field and a listener, while the left button container only gets a
 * listener.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class FindServiceActivity$$ViewBinder<T extends FindServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every view
        // listed here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.srf, "field 'srf'");
        target.srf = finder.castView(view, R.id.srf, "field 'srf'");
        view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'click'");
        target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, so
        // click runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
        // No field is kept for the left container; it is looked up only to attach the listener,
        // which is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.srf = null;
        target.msv = null;
        target.headbar_title = null;
        target.headbar_right_container = null;
        target.headbar_right_btn = null;
    }
}
