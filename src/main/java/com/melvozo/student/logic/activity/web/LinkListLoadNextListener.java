/*
 * Reacts to the list reaching its end: it switches the activity to append mode and, one second
 * later, runs LinkListLoadNextTask to fetch more.
 */
package com.melvozo.student.logic.activity.web;

import com.melvozo.student.common.ui.listview.AutoLoadListView;

class LinkListLoadNextListener implements AutoLoadListView.OnLoadNextListener {
  final LinkListActivity activity;

  LinkListLoadNextListener(LinkListActivity activity) {
    this.activity = activity;
  }

  public void onFooterClick() {
  }

  public void onLoadNext() {
    this.activity.isUpRefresh = false;
    this.activity.handler.postDelayed(new LinkListLoadNextTask(this), 1000L);
  }
}
