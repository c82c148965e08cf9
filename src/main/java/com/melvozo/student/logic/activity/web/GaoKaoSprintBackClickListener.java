/*
 * Debounced click listener that hands the clicked view to GaoKaoSprintActivity.onClick, where the
 * view id decides the action.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GaoKaoSprintBackClickListener extends DebouncingOnClickListener {
  final GaoKaoSprintActivity$$ViewBinder binder;
  final GaoKaoSprintActivity target;

  GaoKaoSprintBackClickListener(GaoKaoSprintActivity$$ViewBinder binder, GaoKaoSprintActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The base class calls this only for clicks it lets through.
   */
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
