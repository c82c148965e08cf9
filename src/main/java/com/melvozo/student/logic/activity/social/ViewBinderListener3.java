/*
 * Passes every click that survives ButterKnife's debouncing, which ignores rapid repeats, on to
 * WriteHBBActivity.onViewClicked, which routes it by the clicked view's id.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBinderListener3 extends DebouncingOnClickListener {
  private final WriteHBBActivity$$ViewBinder binder;
  private final WriteHBBActivity target;

  ViewBinderListener3(
    WriteHBBActivity$$ViewBinder binder, WriteHBBActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClicked(view);
  }
}
