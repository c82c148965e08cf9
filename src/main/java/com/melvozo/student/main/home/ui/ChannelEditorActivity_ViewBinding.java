/*
 * Finds the activity's back button, heading and ChannelView inside a root view, stores them in the
 * activity's fields, and sends back-button clicks to onViewClicked through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the root. unbind clears those
 * fields and the listener and may run only once.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;
import com.melvozo.student.view.channel.ChannelView;

public class ChannelEditorActivity_ViewBinding implements Unbinder {
    private ChannelEditorActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's own field has been
     * set to null.
     */
    private View ivBackView;

    @UiThread
    public ChannelEditorActivity_ViewBinding(ChannelEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelEditorActivity_ViewBinding(final ChannelEditorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
        target.channelView = Utils.findRequiredViewAsType(source, R.id.channelView, "field 'channelView'", ChannelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelEditorActivity target = this.target;
        // A second unbind finds target already set to null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mTvHeading = null;
        target.channelView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
