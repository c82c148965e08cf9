package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinkListActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final LinkListActivity$$ViewBinder this$0;
  final LinkListActivity val$target;

  LinkListActivity$$ViewBinder$1(LinkListActivity$$ViewBinder binder, LinkListActivity target) {
    this.this$0 = binder;
    this.val$target = target;
  }

  public void doClick(View view) {
    this.val$target.modeSwitch(view);
  }
}
