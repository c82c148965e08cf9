/*
 * Connects ShakeActivity's view fields to the views found by id in its layout, and clears them
 * again on unbind. Each lookup is required, so a layout missing any of the four ids fails while
 * binding instead of leaving a null field.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ShakeActivity$$ViewBinder<T extends ShakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'onClick'");
        target.headbar_left_btn_container = view;
        // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
        // onClick can switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.shake_hand, "field 'shake_hand'");
        target.shake_hand = view;
        view = finder.findRequiredView(source, R.id.shakeBg, "field 'shakeBg'");
        target.shakeBg = view;
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the view itself.
        target.headbar_title = null;
        target.headbar_left_btn_container = null;
        target.shake_hand = null;
        target.shakeBg = null;
    }
}
