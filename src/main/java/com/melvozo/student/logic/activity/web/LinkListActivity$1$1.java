package com.melvozo.student.logic.activity.web;

class LinkListActivity$1$1 implements Runnable {
  final LinkListActivity$1 this$1;

  LinkListActivity$1$1(LinkListActivity$1 listener) {
    this.this$1 = listener;
  }

  public void run() {
    this.this$1.this$0.refreshData();
  }
}
