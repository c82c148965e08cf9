/*
 * Wires LiveIngActivity's views. The constructor finds the heading view and stores it in
 * mTvHeading, then gives the back button a debounced click listener that calls onViewClicked.
 * unbind clears the field, the listener and the parent binding, and throws if bindings were
 * already cleared.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.base.BaseLoadActivity_ViewBinding;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class LiveIngActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private LiveIngActivity target;

    private View ivBackView;

    @UiThread
    public LiveIngActivity_ViewBinding(LiveIngActivity target) {
        // With no explicit root, the window's decor view is used, so the views are looked up
        // across the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveIngActivity_ViewBinding(LiveIngActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveIngActivity target = this.target;
        // target is set to null below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeading = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
