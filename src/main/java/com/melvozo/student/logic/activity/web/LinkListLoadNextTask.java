/*
 * Runnable posted by LinkListLoadNextListener; when run, it calls refreshData on that listener's
 * activity.
 */
package com.melvozo.student.logic.activity.web;

class LinkListLoadNextTask implements Runnable {
  final LinkListLoadNextListener listener;

  LinkListLoadNextTask(LinkListLoadNextListener listener) {
    this.listener = listener;
  }

  public void run() {
    this.listener.activity.refreshData();
  }
}
