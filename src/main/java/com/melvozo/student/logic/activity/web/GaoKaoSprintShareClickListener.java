/*
 * Debounced click listener that passes the clicked view to the same onClick the back listener
 * uses, so that method tells them apart by id.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GaoKaoSprintShareClickListener extends DebouncingOnClickListener {
  final GaoKaoSprintActivity$$ViewBinder binder;
  final GaoKaoSprintActivity target;

  GaoKaoSprintShareClickListener(GaoKaoSprintActivity$$ViewBinder binder, GaoKaoSprintActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.onClick(view);
  }
}
