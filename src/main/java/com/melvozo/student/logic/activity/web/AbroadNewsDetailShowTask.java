/*
 * Runnable that AbroadNewsDetailCallback posts through runOnUiThread, so that show touches views
 * on the UI thread.
 */
package com.melvozo.student.logic.activity.web;

class AbroadNewsDetailShowTask implements Runnable {
  final AbroadNewsDetailCallback parent;

  AbroadNewsDetailShowTask(AbroadNewsDetailCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.show();
  }
}
