/*
 * Binds AppraisalActivity's views into its fields and routes their clicks to its single onClick
 * method. bind must run once the layout exists, since every lookup by id is required. unbind
 * clears the eight view fields bind set. Five views get a click listener, and
 * headbar_left_btn_container gets only a listener, with no field.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AppraisalActivity$$ViewBinder<T extends AppraisalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws with its description text when the id is absent from
     * source, so a layout missing any of these ids fails here instead of leaving a null field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_down, "field 'img_down' and method 'onClick'");
        target.img_down = (ImageView) finder.castView(view, R.id.img_down, "field 'img_down'");
        // The debouncing wrapper drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These two frames are only stored and get no listener.
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout1 = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayout1, "field 'frameLayout1'"), R.id.frameLayout1, "field 'frameLayout1'");

        view = (View) finder.findRequiredView(source, R.id.img_up, "field 'img_up' and method 'onClick'");
        target.img_up = (ImageView) finder.castView(view, R.id.img_up, "field 'img_up'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.up = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.up, "field 'up'"), R.id.up, "field 'up'");
        target.down = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.down, "field 'down'"), R.id.down, "field 'down'");
        // Both panels forward to onClick, where relativeLayout leads to sendDown and
        // relativeLayout1 to sendUp.
        view = (View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'onClick'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1' and method 'onClick'");
        target.relativeLayout1 = (RelativeLayout) finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The header button has no field, so unbind has nothing to clear for it; onClick
            // finishes the activity for it.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Click listeners stay attached to the views themselves; only the activity's references are
     * dropped.
     */
    public void unbind(T target) {
        target.img_down = null;
        target.frameLayout = null;
        target.frameLayout1 = null;

        target.img_up = null;
        target.up = null;
        target.down = null;
        target.relativeLayout = null;
        target.relativeLayout1 = null;


    }
}
