/*
 * Binds the single required image view of WakeUpADActivity to its field and clears it on unbind; a
 * layout lacking that id fails while binding.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class WakeUpADActivity$$ViewBinder<T extends WakeUpADActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
    }
}
