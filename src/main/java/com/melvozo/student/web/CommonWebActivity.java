package com.melvozo.student.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

/**
 * In-app web page for plain H5 content (user agreement, privacy policy, about pages): shows the
 * page given in the "url" extra under the heading given in "title" (or the page's own title when
 * none is given). Back goes back in the page's history first, then closes the screen.
 */
public class CommonWebActivity extends BaseActivity {
    // Set by CommonWebActivity_ViewBinding when it is in the build, else looked up in onInit.
    MediumBoldTextView mTvHeading;
    WebView mWebView;
    private ProgressBar mProgress;
    private String mTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_common_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onInit(Bundle savedInstanceState) {
        mTvHeading = findViewById(R.id.tv_heading);
        mWebView = findViewById(R.id.web_view);
        mProgress = findViewById(R.id.pb_web);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        Bundle extras = getIntent().getExtras();
        String url = extras != null ? extras.getString("url") : null;
        mTitle = extras != null ? extras.getString("title") : null;
        mTvHeading.setText(mTitle == null ? "" : mTitle);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTitle) && title != null) {
                    mTvHeading.setText(title);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        onBackPressed();
    }

    /** The url this screen was opened with. */
    public String getUrl() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras.getString("url") : null;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
