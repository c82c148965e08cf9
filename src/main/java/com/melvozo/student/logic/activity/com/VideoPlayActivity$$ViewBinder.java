/*
 * Connects VideoPlayActivity's fields to views found by id in its layout and wires three of those
 * views to the activity's onClick. Every lookup is required, so a layout missing any id fails
 * while binding rather than leaving a null field or a dead button.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gsy, "field 'gsy'");
        target.gsy = finder.castView(view, R.id.gsy, "field 'gsy'");
        view = finder.findRequiredView(source, R.id.rl_background, "field 'rl_background'");
        target.rl_background = finder.castView(view, R.id.rl_background, "field 'rl_background'");
        // The share layout is both stored in the share field and made clickable.
        view = finder.findRequiredView(source, R.id.ll_share, "field 'share' and method 'onClick'");
        target.share = finder.castView(view, R.id.ll_share, "field 'share'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
        target.video_title = finder.castView(view, R.id.video_title, "field 'video_title'");
        view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
        // The back and play views get only a click listener and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Each debouncing listener drops quick repeat taps and passes the clicked view on, letting
        // onClick choose the action by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_play, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears the five stored fields; the click listeners stay attached to their views.
        target.gsy = null;
        target.rl_background = null;
        target.share = null;
        target.video_title = null;
        target.iv_background = null;
    }
}
