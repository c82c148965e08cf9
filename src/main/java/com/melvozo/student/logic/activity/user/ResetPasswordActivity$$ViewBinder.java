/*
 * Connects ResetPasswordActivity's layout to its fields and click handler. bind stores the title,
 * the back container, the two password fields and the tip view in the target. Clicks on the back
 * container and on submit go through debouncing listeners, which drop rapid repeat taps, to
 * onClick. unbind nulls the five stored fields.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        View view;
        // The back container is stored as a plain View without a cast, and the same lookup is
        // reused to attach its listener.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'onClick'");
        target.headbar_left_btn_container = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNewpassword = finder.castView((View) finder.findRequiredView(source, R.id.et_newpassword, "field 'etNewpassword'"), R.id.et_newpassword, "field 'etNewpassword'");
        target.etNewpasswordConfirm = finder.castView((View) finder.findRequiredView(source, R.id.et_newpassword_confirm, "field 'etNewpasswordConfirm'"), R.id.et_newpassword_confirm, "field 'etNewpasswordConfirm'");
        target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        // Submit is bound only for clicks and no field holds it, so unbind does not touch it.
        view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.headbar_left_btn_container = null;
        target.etNewpassword = null;
        target.etNewpasswordConfirm = null;
        target.tvTip = null;
    }
}
