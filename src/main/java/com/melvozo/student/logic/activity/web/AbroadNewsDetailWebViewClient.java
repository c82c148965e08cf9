/*
 * Keeps link navigation inside the article WebView. When a page finishes, it shows the related
 * list and dismisses the waiting dialog opened by getDetail.
 */
package com.melvozo.student.logic.activity.web;

import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AbroadNewsDetailWebViewClient extends WebViewClient {
  final AbroadNewsDetailActivity activity;

  AbroadNewsDetailWebViewClient(AbroadNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      view.loadUrl(request.getUrl().toString());
    }
    super.shouldOverrideUrlLoading(view, request);
    // Returning true marks the navigation as handled here, so the link opens through loadUrl in
    // this same WebView; the base result is ignored.
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.recyclerView.setVisibility(View.VISIBLE);
    activity.dissWaitingDialog();
  }
}
