/*
 * Connects a OneKeyLoginActivity to its layout. The constructor looks up eight views under a root
 * view and stores them in the activity's fields. It wires four of them (tvNotLogin,
 * tvSwitchAccount, tvOneKeyLogin and ivAgree) to the activity's single onViewClicked(View). It
 * keeps its own references to those four so that unbind() can detach their listeners and clear the
 * activity's fields, and unbind may run only once after construction.
 */
package com.melvozo.student.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private OneKeyLoginActivity target;
    /**
     * Kept only so unbind() can remove the click listener; the same holds for the three fields
     * below.
     */
    private View view7f0902e9;
    private View view7f0902eb;
    private View view7f090307;
    private View view7f090150;

    @UiThread
    public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted description names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tvNotLogin, "field 'mTvNotLogin' and method 'onViewClicked'");
        target.mTvNotLogin = Utils.castView(view, R.id.tvNotLogin, "field 'mTvNotLogin'", TextView.class);
        view7f0902e9 = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same method, so the activity must branch on
                // the id of v.
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener are not kept here, so unbind only has to null the
        // activity field.
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", LinearLayout.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSwitchAccount, "field 'mTvSwitchAccount' and method 'onViewClicked'");
        target.mTvSwitchAccount = Utils.castView(view, R.id.tvSwitchAccount, "field 'mTvSwitchAccount'", TextView.class);
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOneKeyLogin, "field 'mTvOneKeyLogin' and method 'onViewClicked'");
        target.mTvOneKeyLogin = Utils.castView(view, R.id.tvOneKeyLogin, "field 'mTvOneKeyLogin'", TextView.class);
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlRemind = Utils.findRequiredViewAsType(source, R.id.llRemind, "field 'mLlRemind'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivAgree, "field 'mIvAgree' and method 'onViewClicked'");
        target.mIvAgree = Utils.castView(view, R.id.ivAgree, "field 'mIvAgree'", ImageView.class);
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRegisterPrivacy = Utils.findRequiredViewAsType(source, R.id.tvRegisterPrivacy, "field 'mTvRegisterPrivacy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneKeyLoginActivity target = this.target;
        // Nulling target right after the check makes any later call fail here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNotLogin = null;
        target.mLayoutToolbar = null;
        target.mTvPhoneNumber = null;
        target.mTvSwitchAccount = null;
        target.mTvOneKeyLogin = null;
        target.mLlRemind = null;
        target.mIvAgree = null;
        target.mTvRegisterPrivacy = null;

        // Removing each listener drops that view's reference, through the anonymous class, to the
        // activity.
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
    }
}
