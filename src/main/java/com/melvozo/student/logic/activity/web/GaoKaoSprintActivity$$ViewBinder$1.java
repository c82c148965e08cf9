package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GaoKaoSprintActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final GaoKaoSprintActivity$$ViewBinder this$0;
  final GaoKaoSprintActivity val$target;

  GaoKaoSprintActivity$$ViewBinder$1(GaoKaoSprintActivity$$ViewBinder binder, GaoKaoSprintActivity target) {
    this.this$0 = binder;
    this.val$target = target;
  }

  public void doClick(View view) {
    this.val$target.onClick(view);
  }
}
