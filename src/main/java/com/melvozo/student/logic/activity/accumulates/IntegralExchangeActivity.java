/*
 * Shows a page passed in by the caller inside an in-app WebView, and lets back navigation step
 * through that page's history before leaving the screen.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * The points shop: the exchange page whose address comes in under "url", shown in a web view;
 * back goes back in the page's history first.
 */
public class IntegralExchangeActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    public void initData() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button goes through onBackPressed, so it follows the same
                // history rule as the system back key.
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        // With a null or empty "url" extra nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
