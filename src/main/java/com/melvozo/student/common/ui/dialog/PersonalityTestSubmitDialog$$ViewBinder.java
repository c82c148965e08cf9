/*
 * Wires the dialog's five view fields to views in its inflated layout and releases them again:
 * bind looks each id up in source, casts the found view to the field's declared type and stores it
 * on the target, and unbind sets each of those fields back to null.
 */
package com.melvozo.student.common.ui.dialog;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PersonalityTestSubmitDialog$$ViewBinder<T extends PersonalityTestSubmitDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when an id is absent from source, so a
        // layout missing any of these ids breaks binding.
        target.rb_benke = finder.castView(finder.findRequiredView(source, R.id.rb_benke, "field 'rb_benke'"), R.id.rb_benke, "field 'rb_benke'");
        target.rb_zhuanke = finder.castView(finder.findRequiredView(source, R.id.rb_zhuanke, "field 'rb_zhuanke'"), R.id.rb_zhuanke, "field 'rb_zhuanke'");
        target.tv_see_result = finder.castView(finder.findRequiredView(source, R.id.tv_see_result, "field 'tv_see_result'"), R.id.tv_see_result, "field 'tv_see_result'");
        target.rg_kemu = finder.castView(finder.findRequiredView(source, R.id.rg_kemu, "field 'rg_kemu'"), R.id.rg_kemu, "field 'rg_kemu'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    }

    @Override public void unbind(T target) {
        target.rb_benke = null;
        target.rb_zhuanke = null;
        target.tv_see_result = null;
        target.rg_kemu = null;
        target.rootView = null;
    }
}
