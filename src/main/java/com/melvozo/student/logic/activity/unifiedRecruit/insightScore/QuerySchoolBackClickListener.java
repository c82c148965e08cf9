/*
 * Debounced click handler for the back container: DebouncingOnClickListener filters rapid repeat
 * clicks, then doClick passes the view to modeSwitch, which finishes the activity.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuerySchoolBackClickListener extends DebouncingOnClickListener {
  QuerySchoolBackClickListener(QuerySchoolActivity$$ViewBinder binder, QuerySchoolActivity target) {
    this.binder = binder;
    this.target = target;
  }

  private QuerySchoolActivity$$ViewBinder binder;
  private QuerySchoolActivity target;

  @Override
  public void doClick(View p0) {
    this.target.modeSwitch(p0);
  }
}
