/*
 * Loads the next page when the list reaches its end. Clearing isUpRefresh makes refreshData keep
 * the current page and makes the search callback append rather than replace. Footer clicks are
 * ignored.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import com.melvozo.student.common.ui.listview.AutoLoadListView;

class QuerySchoolLoadNextListener implements AutoLoadListView.OnLoadNextListener {
  QuerySchoolLoadNextListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onLoadNext() {
    activity.isUpRefresh = false;
    activity.refreshData();
  }

  @Override
  public void onFooterClick() {
    // do nothing
  }
}
