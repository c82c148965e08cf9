/*
 * Fills and clears DialogThreeBtn's title, message and right-button fields. bind reads each
 * required id from source and casts it to the field's type, and unbind sets the same three fields
 * back to null.
 */
package com.melvozo.student.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class DialogThreeBtn$$ViewBinder<T extends DialogThreeBtn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'tv_msg_title'");
    target.tv_msg_title = finder.castView(view, R.id.tv_msg_title, "field 'tv_msg_title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'");
  }

  /**
   * Only the bound views are reset; the dialog's listener fields are left as they are.
   */
  @Override public void unbind(T target) {
    target.tv_msg_title = null;
    target.message = null;
    target.right_btn = null;
  }
}
