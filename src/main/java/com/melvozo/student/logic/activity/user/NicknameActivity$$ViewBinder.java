/*
 * Connects NicknameActivity's layout to its fields and click handler. bind looks up each required
 * view in source and casts it into the matching target field. The submit button, the header back
 * container and the skip button each get a debouncing listener that forwards to onViewClicked.
 * unbind clears the three view fields, so it belongs after bind once the screen is done with them.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.etNickname = finder.castView((View) finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'"), R.id.et_nickname, "field 'etNickname'");
        View view;
        // The same looked-up view is both stored in submitView and given a listener, so submit is
        // found only once.
        view = finder.findRequiredView(source, R.id.submit, "field 'submitView' and method 'onViewClicked'");
        target.submitView = finder.castView(view, R.id.submit, "field 'submitView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back container and skip button are looked up only to attach listeners; no field
        // keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.etNickname = null;
        target.submitView = null;
    }
}
