/*
 * Debouncing listener for the header back container that ignores rapid repeat clicks and passes
 * each accepted click to XshareActivity.onClick, which finishes the screen.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XshareBackClickListener extends DebouncingOnClickListener {
  final XshareActivity$$ViewBinder binder;

final XshareActivity target;

  XshareBackClickListener(XshareActivity$$ViewBinder binder, XshareActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
