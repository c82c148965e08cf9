/*
 * Shows a web page whose address and optional title arrive as intent extras, using a bridge
 * WebView under a native toolbar that is hidden when the title is empty. When the page whose
 * address equals the starting url finishes loading, the signed-in user is pushed into it as JSON
 * through apploginSuccess, followed by the url and title through appUserContent. The page calls
 * back through the "$App" JavaScript interface to close the screen or start a native share. File
 * uploads go through FileChooserWebChromeClient: its chooser intent is launched once storage and
 * camera permissions are held, and the result is passed back to its upload message. A
 * "login_success" EventBus event reloads the page; registration happens in onInit and
 * unregistration in onDestroy.
 */
package com.melvozo.student.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.dialog.LoadDialog;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.share.AppShareParam;
import com.melvozo.student.share.ShareHelper;
import com.melvozo.student.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageWebActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.web_view)
    BridgeWebView webView;
    /**
     * Filled from the extras in onInit; onPageFinished compares finished addresses with url, and
     * appUserContent sends nothing unless both url and title are non-empty.
     */
    private String url = "", title = "";
    private LoadDialog dialog;
    /**
     * Built in onInit before initWebView installs it as the chrome client; the permission and
     * activity-result callbacks read its upload message.
     */
    private FileChooserWebChromeClient mWebChromeClient;

    @BindView(R.id.no_login_empty_view)
    LinearLayout mNoLoginEmptyView;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * Holds the chooser intent between the permission request and onRequestPermissionsResult,
     * which launches it once access is granted.
     */
    private Intent mIntent;

    /**
     * Read from LoginUtils in onInit and set to true when a login_success event arrives.
     */
    private boolean isLogin;

    /**
     * Logged in shows only the web view; logged out shows the toolbar and the no-login empty view
     * and hides the web view.
     */
    private void initView() {
            layoutToolbar.setVisibility(isLogin?View.GONE:View.VISIBLE);
            mNoLoginEmptyView.setVisibility(isLogin?View.GONE:View.VISIBLE);
            webView.setVisibility(isLogin?View.VISIBLE:View.GONE);
    }

    /**
     * Runs from onInit and again on each login_success event, so every call builds a new loading
     * dialog and installs new clients before loading url.
     */
    private void initWebView(String url) {
        LoadDialog.Builder builder = new LoadDialog.Builder(this);
        builder.setMessage("加载中...");
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.build();
        WebSettings webSettings = webView.getSettings();
        // The page sees a marker and the app's version name appended to the default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/QxbApp/partnerVersion " + CommonUtil.getVersionName(App.getApplication()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);//启用

//https加载http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //同步Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later flush CookieManager; older versions fall back to
            // CookieSyncManager.
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        webView.setWebViewClient(new NewWebViewClient(webView) {//webViewClient(webViewClient)为WebView客户端
            @Override
            public void onPageFinished(WebView view, String url2) {
                // Closes the dialog that onPageStarted showed for this load.
                dialog.dismiss();
                super.onPageFinished(view, url2);
                // Only an exact match with the starting url injects user data, so a page that
                // redirects elsewhere or a link followed inside the view gets none.
                if(url2.equals(url)){
                    UserBean userBean = LoginUtils.getInstance().getUser();
                    // The page receives the user id under both id and userId.
                    userBean.id = userBean.userId;

                    String userDataJson = new Gson().toJson(userBean);
                    // The JSON is placed inside a single-quoted JavaScript string literal; the
                    // returned value is ignored.
                    webView.evaluateJavascript("javascript:apploginSuccess('" + userDataJson + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    // Title data is sent after the login data, on the same page load.
                    appUserContent();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                // http and https links open in this view; any other scheme returns true, so the
                // WebView does not load it and nothing else handles it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }

                return true;
            }
        });

        // Bridge messages from the page that match no registered handler go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler()); //接收js发送过来的数据

        webView.setWebChromeClient(mWebChromeClient);

        webView.loadUrl(url);
        // Exposes this activity's @JavascriptInterface methods, qxbQXHBack and both qxbQXHShare
        // overloads, to the page as $App.
        webView.addJavascriptInterface(this, "$App");
    }

    /**
     * Sends the starting url as src plus the title to the page; a JSONException from put is caught
     * and printed.
     */
    private void appUserContent(){
        try {
            if(!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.title)){
                JSONObject postParam = new JSONObject();
                postParam.put("src", url);
                postParam.put("title", title);
                // The JSONObject is passed through Gson before being embedded in the script.
                String newResult = new Gson().toJson(postParam);
                webView.evaluateJavascript("javascript:appUserContent('" + newResult + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back steps through the WebView history first and finishes the activity only when no history
     * remains; the toolbar button and the system back key both use it.
     */
    private void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_common_no_login_web;
    }

    @Override
    protected void onInit() {
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isLogin = LoginUtils.getInstance().isLogin();
        layoutToolbar.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        url = bundle.getString("url");
        title = bundle.getString("title");
        mNoLoginEmptyView.setVisibility(View.GONE);
        // An empty title hides the header bar and its divider line.
        if (!TextUtils.isEmpty(title)) {
            tvHeading.setText(title);
        } else {
            mViewLine.setVisibility(View.GONE);
            rlToolbar.setVisibility(View.GONE);
        }
        setCookies();
        // The chooser intent is launched with code 10000 straight away when all three permissions
        // are held; otherwise they are requested with code 200 and the launch waits for the
        // result.
        mWebChromeClient = FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
            @Override
            public void FileChooserBack(Intent intent) {
                mIntent = intent;
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (!CommonUtil.hasPermissions(MessageWebActivity.this, perms)){
                    ActivityCompat.requestPermissions(MessageWebActivity.this, perms, 200);
                }else{
                    startActivityForResult(intent, 10000);
                }
            }
        });
        // Must follow the creation of mWebChromeClient, which initWebView installs.
        initWebView(url);
    }

    @OnClick({R.id.iv_back,R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tvLogin:
                // After a successful login, the login_success event reloads the page.
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; for example, storage granted but camera denied
        // still launches the chooser.
        if (requestCode == 200 && (grantResults == null || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))){
            startActivityForResult(mIntent, 10000);
        } else if (requestCode == 200) {
            // On denial the upload message gets RESULT_CANCELED, so the page's pending file
            // request ends without a file.
            mWebChromeClient.getUploadMessage().onActivityResult(10000, RESULT_CANCELED, null);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only chooser results, code 10000, reach the upload message.
        if (requestCode == 10000) {
            mWebChromeClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called before initWebView, so the web view accepts third-party cookies on Lollipop and later
     * before the page loads.
     */
    public void setCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @JavascriptInterface
    public void qxbQXHBack() {
        finish();
    }

    @JavascriptInterface
    public void qxbQXHShare(String wxpage, String wxid, String turl, String title, String imgurl) {
        // The five-argument form shares with a single space as the text.
        share(wxpage, wxid, turl, title, imgurl, " ");
    }

    @JavascriptInterface
    public void qxbQXHShare(String wxpage, String wxid, String turl, String title, String imgurl, String content) {
        share(wxpage, wxid, turl, title, imgurl, content);
    }

    /**
     * Fills the share parameters from the page's arguments, with the install and site addresses
     * both fixed to the same download page, and passes them to ShareHelper.
     */
    private void share(String wxpage, String wxid, String turl, String title, String imgurl, String content) {
        AppShareParam appShare = new AppShareParam();
        appShare.setTitle(title);
        appShare.setText(content);
        appShare.setInstallUrl("http://www.edu-app.example/app/student/download.html");
        appShare.setTitleUrl(turl);
        appShare.setImageUrl(imgurl);
        appShare.setWxpage(wxpage);
        appShare.setWxid(wxid);
        appShare.setSiteUrl("http://www.edu-app.example/app/student/download.html");
        ShareHelper.share(getActivity(), appShare);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Delivered on the main thread; re-running initWebView reloads url so the finished page
        // receives the now-present user data.
        if ("login_success".equals(event.getMessage())) {//登录成功
            isLogin = true;
            initWebView(url);
        }
    }


    /**
     * 动态释放webview
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the superclass teardown, and EventBus unregistration
            // follows.
            webView.destroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

}
