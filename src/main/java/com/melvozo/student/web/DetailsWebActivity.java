/*
 * Hosts a bridge web view for a detail page. onInit reads the extras, sets the heading, configures
 * the web view and only then loads the url, so settings and clients are in place before the first
 * request. The system back key and the on-screen arrow share one path. onDestroy stops loading and
 * destroys the web view before the activity goes.
 */
package com.melvozo.student.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.App;
import com.melvozo.student.R;

/**
 * H5 page of an article, live, account or other item (extras "url" and, optional, "title"). A
 * blank title is replaced by the page's own title once it loads. Back steps back in the page's
 * history before closing.
 */
public class DetailsWebActivity extends BaseActivity {
    /**
     * These fields and the back click are assigned by DetailsWebActivity_ViewBinding; onInit
     * dereferences both views, so binding has to have happened first.
     */
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.web_view)
    BridgeWebView mWebView;

    private String mUrl = "";
    private String mTitle = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_details_web;
    }

    @Override
    protected void onInit() {
        super.onInit();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing or null values come back as the empty-string defaults, so mUrl and mTitle
            // are non-null after this.
            mUrl = bundle.getString("url", "");
            mTitle = bundle.getString("title", "");
        }
        mTvHeading.setText(mTitle);
        initWebView();
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Pages see the stock user agent followed by this marker and the app's version name.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/QxbApp/partnerVersion " + CommonUtil.getVersionName(App.getApplication()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some http sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setWebViewClient(new NewWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title only fills in when the caller gave none.
                if (TextUtils.isEmpty(mTitle == null ? null : mTitle.trim()) && !TextUtils.isEmpty(title)) {
                    mTvHeading.setText(title);
                }
            }
        });
    }

    /**
     * While the page has history each press steps back one entry; the activity is finished only
     * when none is left.
     */
    private void onBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBack();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped before destroy, and both happen before super.onDestroy runs.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
