/*
 * Binds PayOrderResultActivity's header title and back area to its fields and sends debounced
 * clicks on the back area to modeSwitch. unbind clears both fields so the activity drops its view
 * references.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PayOrderResultActivity$$ViewBinder<T extends PayOrderResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The back area is kept as a plain View, so no cast is needed, and the same lookup also
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
