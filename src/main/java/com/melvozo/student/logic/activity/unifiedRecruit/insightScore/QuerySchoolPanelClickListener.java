/*
 * Closes the popup when the panel's own background view is clicked and clears isshow; the dismiss
 * listener then resets the buttons. popupWindow is set before this listener exists, because
 * initPopWindow registers it right after creating the window.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

class QuerySchoolPanelClickListener implements View.OnClickListener {
  QuerySchoolPanelClickListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onClick(View v) {
    activity.popupWindow.dismiss();
    activity.isshow = false;
  }
}
