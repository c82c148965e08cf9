package com.melvozo.student.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

/**
 * Plain H5 page such as the user agreement or the privacy policy (extras "url" and "title").
 */
public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onInit() {
        super.onInit();
        Bundle bundle = getIntent().getExtras();
        String url = bundle == null ? "" : bundle.getString("url", "");
        String title = bundle == null ? "" : bundle.getString("title", "");
        mTvHeading.setText(title);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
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
