/*
 * Toggles the filter popup for the major button and shows only the major section with its chained
 * columns. If the major button opened the panel and it is still showing, the panel closes;
 * otherwise the button is pressed and the panel drops below it.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

class QuerySchoolMajorButtonListener implements View.OnClickListener {
  QuerySchoolMajorButtonListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @SuppressWarnings("deprecation")
  @Override
  public void onClick(View v) {
    // The first button clicked creates the popup; the button passed in is only logged.
    if (activity.popupWindow == null) {
      activity.initPopWindow(activity.tv_all_major);
    }

    activity.ly_container_area.setVisibility(View.GONE);
    activity.ly_container_major.setVisibility(View.VISIBLE);
    activity.ly_container_other.setVisibility(View.GONE);

    if (activity.pre_tv_all == activity.tv_all_major && activity.isshow) {
      activity.popupWindow.dismiss();
      activity.setNormal(activity.tv_all_major);
    } else {
      activity.setPress(activity.tv_all_major);
      activity.popupWindow.showAsDropDown(activity.tv_all_major);
      activity.isshow = true;
    }
    // Set after either branch so that a second tap on this button closes the panel.
    activity.pre_tv_all = activity.tv_all_major;
  }
}
