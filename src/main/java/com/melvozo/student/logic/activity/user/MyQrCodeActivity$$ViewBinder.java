/*
 * Binds MyQrCodeActivity's header title and QR image views from the layout source by id, and
 * forwards clicks on the header's left container to modeSwitch through a debounced listener;
 * unbind clears the two view fields.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MyQrCodeActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.MyQrCodeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_pic, "field 'codePic'");
    target.codePic = finder.castView(view, R.id.code_pic, "field 'codePic'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The header container is looked up only to attach the listener and is not stored on the
    // target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.codePic = null;
    target.headbar_title = null;
  }
}
