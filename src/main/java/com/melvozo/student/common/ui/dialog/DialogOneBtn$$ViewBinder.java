/*
 * Binds and clears the three TextView fields of DialogOneBtn. bind looks up each required id in
 * source and stores the cast view in target, and unbind sets the same fields back to null so the
 * dialog no longer holds them.
 */
package com.melvozo.student.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class DialogOneBtn$$ViewBinder<T extends DialogOneBtn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted field
    // name appears in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.des = null;
    target.sure = null;
  }
}
