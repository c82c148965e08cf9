package com.melvozo.student.logic.activity.web;

import com.melvozo.student.common.ui.listview.AutoLoadListView;

class LinkListActivity$1 implements AutoLoadListView.OnLoadNextListener {
  final LinkListActivity this$0;

  LinkListActivity$1(LinkListActivity activity) {
    this.this$0 = activity;
  }

  public void onFooterClick() {
  }

  public void onLoadNext() {
    this.this$0.isUpRefresh = false;
    this.this$0.handler.postDelayed(new LinkListActivity$1$1(this), 1000L);
  }
}
