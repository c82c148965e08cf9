/*
 * Opens a web page in a bridge web view and lets the page drive the heading through an EventBus
 * event. onInit registers with the default bus, reads the extras, may append the token, configures
 * the web view and loads the url. onDestroy unregisters and tears the web view down, so
 * registration lasts as long as the screen. The heading comes from the given title at start, from
 * the page's own title while the current one is blank, and from a title event, which overwrites
 * it.
 */
package com.melvozo.student.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.view.dsbridge.DWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5 page with the NewDetailsJsApi bridge (extras "url", optional "title", and "is_token" to pass
 * the signed-in user's token to the page as a "token" query parameter). The page may set this
 * screen's title (nativeSetTitle) or close it (nativeReturnBack).
 */
public class NewDetailsWebActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.webView)
    DWebView mWebView;

    private String mUrl = "";
    private String mTitle = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_details_web;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        boolean isToken = false;
        if (bundle != null) {
            mUrl = bundle.getString("url", "");
            mTitle = bundle.getString("title", "");
            // is_token defaults to false, so the url is used as given unless the caller asks for
            // the token.
            isToken = bundle.getBoolean("is_token", false);
        }
        mTvHeading.setText(mTitle);
        if (isToken && LoginUtils.getInstance().isLogin() && !TextUtils.isEmpty(mUrl)) {
            // The separator depends on whether the url already has a query. Example: /p becomes
            // /p?token=T, and /p?a=1 becomes /p?a=1&token=T. This happens only when signed in and
            // the url is non-empty.
            mUrl = mUrl + (mUrl.contains("?") ? "&" : "?") + "token=" + LoginUtils.getInstance().getToken();
        }
        initWebView();
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/QxbApp/partnerVersion " + CommonUtil.getVersionName(App.getApplication()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Registered here, and onInit calls initWebView before loadUrl.
        mWebView.addJavascriptObject(new NewDetailsJsApi(this), null);
        // Setting a plain WebViewClient keeps link navigation inside this web view instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // mTitle is read at call time, so after a title event sets a non-blank title the
                // page's own titles no longer replace it.
                if (TextUtils.isEmpty(mTitle == null ? null : mTitle.trim()) && !TextUtils.isEmpty(title)) {
                    mTvHeading.setText(title);
                }
            }
        });
    }

    /** The bridge's nativeSetTitle arrives here as "native_set_title" with the title in "set_title". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("native_set_title".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // A missing set_title gives null, which shows as an empty heading and lets the
                // page's next title fill it, because the blank check treats null as empty.
                mTitle = bundle.getString("set_title");
                mTvHeading.setText(mTitle);
            }
        }
    }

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
        // Unregistering first keeps title events from reaching a heading whose activity is being
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
