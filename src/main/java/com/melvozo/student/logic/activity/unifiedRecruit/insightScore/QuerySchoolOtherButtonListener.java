/*
 * Toggles the filter popup for the other button and shows only the other section, which initView
 * hides at startup. If this button opened the panel and it is still showing, the panel closes;
 * otherwise the button is pressed and the panel drops below it.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

class QuerySchoolOtherButtonListener implements View.OnClickListener {
  QuerySchoolOtherButtonListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @SuppressWarnings("deprecation")
  @Override
  public void onClick(View v) {
    // Creates the shared popup if no button has been clicked yet.
    if (activity.popupWindow == null) {
      activity.initPopWindow(activity.tv_all_other);
    }

    activity.ly_container_area.setVisibility(View.GONE);
    activity.ly_container_major.setVisibility(View.GONE);
    activity.ly_container_other.setVisibility(View.VISIBLE);

    if (activity.pre_tv_all == activity.tv_all_other && activity.isshow) {
      activity.popupWindow.dismiss();
      activity.setNormal(activity.tv_all_other);
    } else {
      activity.setPress(activity.tv_all_other);
      activity.popupWindow.showAsDropDown(activity.tv_all_other);
      activity.isshow = true;
    }
    // Recorded in both branches for the next tap's repeat check.
    activity.pre_tv_all = activity.tv_all_other;
  }
}
