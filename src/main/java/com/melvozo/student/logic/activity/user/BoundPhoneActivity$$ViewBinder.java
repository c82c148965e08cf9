/*
 * Binds the BoundPhoneActivity target to its layout. Each required view is looked up by id in the
 * source and cast into the matching field. Clicks on the code button, the bind button and the
 * header back container all go to the target's single onClick, which switches on the view id. bind
 * must run before the activity reads its view fields. unbind nulls those same eight fields, so any
 * later access sees null.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class BoundPhoneActivity$$ViewBinder<T extends BoundPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
        target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        // ButterKnife's debouncing listener ignores further debounced clicks until its posted
        // re-enable runs on the main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bound, "field 'btn_bound' and method 'onClick'");
        target.btn_bound = finder.castView(view, R.id.btn_bound, "field 'btn_bound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_tip, "field 'lytip'");
        target.lytip = finder.castView(view, R.id.ly_tip, "field 'lytip'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvtip'");
        target.tvtip = finder.castView(view, R.id.tv_tip, "field 'tvtip'");
        // The header back container has no field of its own; only its click listener is wired.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to the
        // views.
        target.headbar_title = null;
        target.et_phone = null;
        target.et_code = null;
        target.et_password = null;
        target.tv_time = null;
        target.btn_bound = null;
        target.lytip = null;
        target.tvtip = null;
    }
}
