package com.melvozo.student.logic.activity.user;

import android.view.View;

/**
 * Back action of the status view. Closes the activity.
 */
class XshareActivity$1 implements View.OnClickListener {
  final XshareActivity activity;

  XshareActivity$1(XshareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
