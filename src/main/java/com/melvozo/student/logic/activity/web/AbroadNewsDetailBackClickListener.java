/*
 * Debouncing listener for the header back container; each accepted click goes to
 * AbroadNewsDetailActivity.onViewClicked, which finishes the screen for this id.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AbroadNewsDetailBackClickListener extends DebouncingOnClickListener {
  final AbroadNewsDetailActivity$$ViewBinder binder;

final AbroadNewsDetailActivity target;

  AbroadNewsDetailBackClickListener(AbroadNewsDetailActivity$$ViewBinder binder, AbroadNewsDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
