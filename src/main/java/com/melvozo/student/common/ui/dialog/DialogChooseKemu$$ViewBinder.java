/*
 * Fills a DialogChooseKemu's radio group and its two radio buttons from a view hierarchy by
 * resource id, and nulls the same three fields again on unbind.
 */
package com.melvozo.student.common.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class DialogChooseKemu$$ViewBinder<T extends DialogChooseKemu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required and fails if the id is missing. The quoted field name is the
        // text used in that failure message.
        target.rgTypeWl = finder.castView((View) finder.findRequiredView(source, R.id.rg_type_wl, "field 'rgTypeWl'"), R.id.rg_type_wl, "field 'rgTypeWl'");
        target.rbWenke = finder.castView((View) finder.findRequiredView(source, R.id.rb_wenke, "field 'rbWenke'"), R.id.rb_wenke, "field 'rbWenke'");
        target.rbLike = finder.castView((View) finder.findRequiredView(source, R.id.rb_like, "field 'rbLike'"), R.id.rb_like, "field 'rbLike'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views, so the target no longer holds its
        // layout.
        target.rgTypeWl = null;
        target.rbWenke = null;
        target.rbLike = null;
    }
}
