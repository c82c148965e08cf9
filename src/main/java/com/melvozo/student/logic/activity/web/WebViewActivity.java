/*
 * Displays a web page described by a WebObject extra, with a header title, a left button that
 * closes the screen and an optional share button. initData reads the object, configures the web
 * view's settings and loads the URL, adding an Authorization header only when one is supplied. The
 * right header button builds an AppShareParam from the same object and hands it to ShareHelper.
 * The web view is resumed with the activity, paused in prepare and destroyed with it.
 */
package com.melvozo.student.logic.activity.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.ui.webview.WebViews;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.WebObject;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebViews webView;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_container)
    LinearLayout rightLayout;

    private WebObject webObject = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        this.webObject = getIntent().getParcelableExtra(WebObject.TAG);
        // With no WebObject the activity closes at once, so the code below can assume webObject is
        // non-null.
        if (this.webObject == null) {
            finish();
            return;
        }
        titleView.setText(this.webObject.getTitle());
        // The share button appears only when a share URL exists, since beginShare uses that URL
        // for both links.
        rightLayout.setVisibility(TextUtils.isEmpty(this.webObject.getShareUrl()) ? View.GONE : View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);// 隐藏缩放按钮
        webSettings.setLoadWithOverviewMode(true);

        // An empty or null authorization value loads the page without extra headers instead of
        // sending an empty Authorization header.
        if (TextUtils.isEmpty(this.webObject.getAuthorization())) {
            webView.loadUrl(this.webObject.getUrl());
        } else {
            Map<String, String> eHeaders = new HashMap<String, String>();
            eHeaders.put("Authorization", this.webObject.getAuthorization());
            webView.loadUrl(this.webObject.getUrl(), eHeaders);
        }
        // The flag is true for pages that are not marked external.
        new WebViewHelper(this, webView, !this.webObject.isExternal());
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                beginShare();
                break;
        }
    }

    private void beginShare() {
        AppShareParam appShareParam = new AppShareParam();
        appShareParam.setTitle(this.webObject.getTitle());
        // Share text falls back to the title when no share text is set, e.g. an empty shareTxt
        // with the title "News" shares "News".
        appShareParam.setText(TextUtils.isEmpty(this.webObject.getShareTxt()) ? this.webObject.getTitle() : this.webObject.getShareTxt());
        appShareParam.setInstallUrl(this.webObject.getShareUrl());
        appShareParam.setTitleUrl(this.webObject.getShareUrl());
        appShareParam.setImageUrl(this.webObject.getImageUrl());
        appShareParam.setSiteUrl("http://www.school-app.example/app/student/download.html");
        ShareHelper.share(context, appShareParam);
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * The web view is paused here rather than in onPause, before the base class's prepare step
     * runs.
     */
    @Override
    protected void prepare() {
        if (webView != null) {
            webView.onPause();
        }
        super.prepare();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
