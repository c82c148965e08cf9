/*
 * Hosts the tool tab: a toolbar with the user's province and study stage above a bridged web view
 * that loads the tool home page. onViewCreated registers for event bus messages, fills the
 * toolbar, builds a file-chooser chrome client, then configures and loads the web view. Page
 * script reaches native code through the bridge object and the "$App" interface, whose share
 * methods build share parameters. mainHandler restyles the toolbar on UPDATE_TITLE messages. Event
 * bus messages open in-app links, refresh the toolbar after login or reload the home page, and
 * onDestroy wipes cookies and cache before destroying the web view.
 */
package com.melvozo.student.main.tool;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseFragment;
import com.melvozo.common.dialog.LoadDialog;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.bean.ADBaseBean;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.share.AppShareParam;
import com.melvozo.student.share.ShareHelper;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.view.dsbridge.DWebView;
import com.melvozo.student.web.FileChooserWebChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeToolFragment extends BaseFragment {

    @BindView(R.id.layout_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.llHomeSearch)
    LinearLayout llHomeSearch;
    @BindView(R.id.ivTriangle)
    ImageView mIvTriangle;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.tvHomeSearch)
    TextView mTvHomeSearch;

    @BindView(R.id.webView)
    DWebView mWebView;
    /**
     * Built in onViewCreated before initWebView attaches it, and also used by onActivityResult to
     * hand back picked files.
     */
    private FileChooserWebChromeClient mWebChromeClient;
    private String mProvince;
    private String mStudyStage;
    private LoadDialog dialog;
    public static final int UPDATE_TITLE = 0;
    public static final int SET_TOKEN = 1;

    /**
     * Cookie removal goes through the process-wide CookieManager, so it is not limited to this
     * view. The clients are detached and script is turned off before the cache is cleared.
     */
    private void clearCache() {
        CookieSyncManager.createInstance(App.getApplication());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    private void initView() {
        // Logged-in users see their saved profile; otherwise the locally stored province is shown
        // and the grade is hidden.
        if (LoginUtils.getInstance().isLogin()) {
            mTvArea.setText(LoginUtils.getInstance().getUser().province);
            String studyStage = LoginUtils.getInstance().getUser().studyStage;
            mTvGrade.setText(studyStage);
            // The grade is hidden when the study stage is empty or null.
            mTvGrade.setVisibility(TextUtils.isEmpty(studyStage) ? View.GONE : View.VISIBLE);
        } else {
            String province = MMKVUtils.getString("province");
            mTvArea.setText(province);
            mTvGrade.setVisibility(View.GONE);
        }
    }

    private void initWebView(String url) {
        WebSettings webSettings = mWebView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends an app marker and the app's version name to the stock user agent string.
        userAgent = userAgent + "/QxbApp/partnerVersion " + CommonUtil.getVersionName(App.getApplication());
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);  // 设置开启DomStorage支持
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置页面自适应
        mWebView.addJavascriptObject(new HomeToolJsApi(this), null);
        // Remote web debugging is switched on only when the application flags mark the build as
        // debuggable.
        DWebView.setWebContentsDebuggingEnabled(
                (App.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.loadUrl(url);
        // Page script can call the two qxbQXHShare overloads through this "$App" interface.
        mWebView.addJavascriptInterface(this, "$App");
    }

    /**
     * Only UPDATE_TITLE is handled. If its Bundle flag IsVisible is true, the search bar shows
     * over a transparent toolbar. If false, the search bar is hidden but keeps its space, over a
     * white toolbar, and the status bar is updated to match.
     */
    public Handler mainHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TITLE:
                    boolean IsVisible = msg.getData().getBoolean("IsVisible");
                    llHomeSearch.setVisibility(IsVisible ? View.VISIBLE : View.INVISIBLE);
                    llToolbar.setBackgroundColor(CommonUtil.getColor2(App.getApplication(), IsVisible ? R.color.transparent : R.color.white));
                    setStatusBar(IsVisible);
                    break;
            }
        }
    };

    /**
     * Steps back in web history; does nothing on the first page.
     */
    private void onBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Install and site URLs are fixed to the download page; the other fields come from the caller.
     */
    private void share(String wxPage, String wxId, String titleUrl, String title, String imageUrl, String text) {
        AppShareParam shareParam = new AppShareParam();
        shareParam.setTitle(title);
        shareParam.setText(text);
        shareParam.setInstallUrl("http://www.student-app.example/app/student/download.html");
        shareParam.setTitleUrl(titleUrl);
        shareParam.setImageUrl(imageUrl);
        shareParam.setWxpage(wxPage);
        shareParam.setWxid(wxId);
        shareParam.setSiteUrl("http://www.student-app.example/app/student/download.html");
        ShareHelper.share(getActivity(), shareParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10000 is the request code the file chooser is started with; results for other codes are
        // not forwarded.
        if (requestCode == 10000)
            mWebChromeClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The web view is cleared and destroyed before the base class's own teardown.
        if (mWebView != null) {
            clearCache();
            mWebView.destroy();
        }
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // An in-app link arrives as JSON under "ADBean" and is parsed and passed to the jump
        // helper.
        if ("native_open_link".equals(messageEvent.getKey())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                String toJson = bundle.getString("ADBean");
                ADBaseBean bean = new Gson().fromJson(toJson, ADBaseBean.class);
                PageJumpHelper.toJump(getContext(), bean);
            }
        } else if ("login_success_get_userinfo".equals(messageEvent.getKey())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                mTvArea.setText(bundle.getString("province"));
                mTvArea.setVisibility(View.VISIBLE);
                mTvGrade.setText(bundle.getString("studyStage"));
                mTvGrade.setVisibility(TextUtils.isEmpty(bundle.getString("studyStage")) ? View.GONE : View.VISIBLE);
            } else {
                mTvArea.setVisibility(View.GONE);
                mTvGrade.setVisibility(View.GONE);
            }
        } else if ("return_tool_tab".equals(messageEvent.getKey())) {
            // Returning to this tab reloads the tool home page, replacing whatever page the web
            // view was on.
            if (mWebView != null) {
                mWebView.loadUrl("https://m.student-app.example/home");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the soft keyboard pans the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @OnClick({2131296647, 2131296985})
    public void onViewClicked(View view) {
        // Of the clickable views, only the search text opens the search screen.
        switch (view.getId()) {
            case R.id.tvHomeSearch:
                startActivity(HomeSearchActivity.class);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        // The chrome client must exist before initWebView attaches it. Its callback starts the
        // chooser with request code 10000, which onActivityResult matches.
        mWebChromeClient = FileChooserWebChromeClient.createBuild(
                new FileChooserWebChromeClient.ActivityCallBack() {
                    @Override
                    public void FileChooserBack(Intent intent) {
                        startActivityForResult(intent, 10000);
                    }
                });
        initWebView("https://m.student-app.example/home");
    }

    /**
     * Overload without text: it shares with a single space as the text.
     */
    @JavascriptInterface
    public void qxbQXHShare(String wxPage, String wxId, String titleUrl, String title, String imageUrl) {
        share(wxPage, wxId, titleUrl, title, imageUrl, " ");
    }

    /**
     * Overload that takes every share field from the page script.
     */
    @JavascriptInterface
    public void qxbQXHShare(String wxPage, String wxId, String titleUrl, String title, String imageUrl, String text) {
        share(wxPage, wxId, titleUrl, title, imageUrl, text);
    }

    @Override
    protected int getContentView() {

        return R.layout.fragment_tool;
    }
}
