/*
 * Makes the activity's tv view visible once the WebView reports load progress of 100; any lower
 * progress leaves it as it is.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AbroadNewsDetailChromeClient extends WebChromeClient {
  final AbroadNewsDetailActivity activity;

  AbroadNewsDetailChromeClient(AbroadNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress == 100) activity.tv.setVisibility(View.VISIBLE);
  }
}
