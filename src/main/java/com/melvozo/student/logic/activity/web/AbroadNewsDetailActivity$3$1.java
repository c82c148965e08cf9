package com.melvozo.student.logic.activity.web;

/**
 * Runs show() on the UI thread, after newsDetail has already been assigned.
 */
class AbroadNewsDetailActivity$3$1 implements Runnable {
  final AbroadNewsDetailActivity$3 parent;

  AbroadNewsDetailActivity$3$1(AbroadNewsDetailActivity$3 parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.show();
  }
}
