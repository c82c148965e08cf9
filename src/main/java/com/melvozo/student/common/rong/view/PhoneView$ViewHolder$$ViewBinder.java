/*
 * Fills PhoneView.ViewHolder's text1 from the source view's R.id.text1 child, and unbind clears
 * it.
 */
package com.melvozo.student.common.rong.view;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PhoneView$ViewHolder$$ViewBinder<T extends PhoneView.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the child is absent.
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    }

    @Override public void unbind(T target) {
        target.text1 = null;
    }
}
