/*
 * Connects ResetPasswordCodeActivity to its layout. bind finds each required view in source, casts
 * it into the matching field of the target, and gives the code timer, back and submit views
 * debounced listeners. All three listeners forward to the single onClick, which tells them apart
 * by view id. unbind clears the six view fields again, and the listeners stay attached to the
 * views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ResetPasswordCodeActivity$$ViewBinder<T extends ResetPasswordCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout that lacks any of these ids stops binding at that point.
        target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.et_phone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
        target.et_code = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
        // tv_time is both a field and a click target, so the found view is kept in view to receive
        // the listener after the cast.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lyTip = finder.castView((View) finder.findRequiredView(source, R.id.ly_tip, "field 'lyTip'"), R.id.ly_tip, "field 'lyTip'");
        target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        target.et_phone = null;
        target.et_code = null;
        target.tv_time = null;
        target.lyTip = null;
        target.tvTip = null;
    }
}
