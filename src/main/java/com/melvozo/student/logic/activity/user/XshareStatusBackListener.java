/*
 * Closes XshareActivity when the status view's back action is clicked; initData registers it
 * through setOnBackListener.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

class XshareStatusBackListener implements View.OnClickListener {
  final XshareActivity activity;

  XshareStatusBackListener(XshareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
