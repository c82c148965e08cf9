/*
 * Debouncing listener for the invite button that passes accepted clicks to XshareActivity.onClick,
 * where the btn_invite id starts sharing.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XshareInviteClickListener extends DebouncingOnClickListener {
  final XshareActivity$$ViewBinder binder;

final XshareActivity target;

  XshareInviteClickListener(XshareActivity$$ViewBinder binder, XshareActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
