/*
 * Fills DialogTwoBtnNoTitle's message, left-button and right-button fields from the ids in source,
 * casting each view to the field's type. unbind clears the same fields so the dialog drops its
 * view references.
 */
package com.melvozo.student.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class DialogTwoBtnNoTitle$$ViewBinder<T extends DialogTwoBtnNoTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    // castView throws if the view found under left_btn cannot be assigned to the field's type,
    // TextView.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn'");
    target.left_btn = finder.castView(view, R.id.left_btn, "field 'left_btn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'");
  }

  @Override public void unbind(T target) {
    target.message = null;
    target.left_btn = null;
    target.right_btn = null;
  }
}
