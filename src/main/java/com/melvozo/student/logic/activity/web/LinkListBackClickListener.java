/*
 * Debounced click listener that hands each click it lets through to the target LinkListActivity's
 * modeSwitch, passing along the clicked view.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinkListBackClickListener extends DebouncingOnClickListener {
  final LinkListActivity$$ViewBinder binder;
  final LinkListActivity target;

  LinkListBackClickListener(LinkListActivity$$ViewBinder binder, LinkListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.modeSwitch(view);
  }
}
