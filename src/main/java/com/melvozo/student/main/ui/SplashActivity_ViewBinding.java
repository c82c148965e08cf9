/*
 * Binds SplashActivity's llSplash and ivSplash views to its fields and sends ivSplash clicks to
 * onViewClicked through a debouncing listener. unbind() clears both fields and that listener, and
 * throws if called a second time.
 */
package com.melvozo.student.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    private View view7f09015f;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.mLlSplash = Utils.findRequiredViewAsType(source, R.id.llSplash, "field 'mLlSplash'", LinearLayout.class);

        // Throws if ivSplash is missing, using the description string in the error.
        View view = Utils.findRequiredView(source, R.id.ivSplash, "field 'mIvSplash' and method 'onViewClicked'");
        target.mIvSplash = Utils.castView(view, R.id.ivSplash, "field 'mIvSplash'", ImageView.class);
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSplash = null;
        target.mIvSplash = null;

        // view7f09015f is the only view given a listener, so it is the only one kept for this
        // cleanup.
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
    }
}
