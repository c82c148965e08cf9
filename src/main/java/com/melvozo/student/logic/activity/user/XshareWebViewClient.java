/*
 * Drives the activity's status view from WebView load events: content once a page finishes
 * loading, the no-network state when a load error is reported.
 */
package com.melvozo.student.logic.activity.user;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class XshareWebViewClient extends WebViewClient {
  final XshareActivity activity;

  XshareWebViewClient(XshareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.msv.showContent();
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    // This callback fires for sub-resource failures as well as the main page, and any of them
    // switches the view to no-network.
    activity.msv.showNoNetwork(true);
  }
}
