/*
 * Debouncing listener for the header's right container; accepted clicks reach onViewClicked, which
 * shares only once newsDetail holds an article.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AbroadNewsDetailShareClickListener extends DebouncingOnClickListener {
  final AbroadNewsDetailActivity$$ViewBinder binder;

final AbroadNewsDetailActivity target;

  AbroadNewsDetailShareClickListener(AbroadNewsDetailActivity$$ViewBinder binder, AbroadNewsDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
