package com.melvozo.student.common.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up a web view of the legacy screens: JavaScript and page storage on, pages fit the width.
 * The flag marks the app's own pages (true), which are not zoomed; outside pages may be.
 */
public class WebViewHelper {
    private final WebView webView;

    public WebViewHelper(Context context, WebView webView) {
        this(context, webView, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewHelper(Context context, WebView webView, boolean inApp) {
        this.webView = webView;
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setDefaultTextEncodingName("utf-8");
        s.setSupportZoom(!inApp);
    }

    public WebView getWebView() {
        return webView;
    }
}
