/*
 * Shows a web page in a WebView that is built in code and placed inside the ll container. The
 * url_type extra picks both the header title (in initData) and the URL loaded (in onStart), and
 * apiUrl keeps the page from loading a second time. The chrome client moves fullscreen video into
 * the videoview frame, forces landscape and hides the header bar. The back key first leaves
 * fullscreen, then steps back through page history. Only then does it fall through to the default
 * handling. For url_type 5 a share button becomes visible, and it shares the current title, URL
 * and image.
 */
package com.melvozo.student.logic.activity.web;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.AppCacheHelper;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.Map;

public class GaoKaoSprintActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.video_view)
    FrameLayout videoview;
    @Bind(R.id.video_webview_ll)
    LinearLayout ll;
    @Bind(R.id.headbar_left_btn_container)
    View finish;
    @Bind(R.id.headbar_title)
    TextView title_tv;
    @Bind(R.id.headbar_left_text)
    TextView back;
    @Bind(R.id.topbar)
    View topbar;
    /**
     * Comes from the "id" extra, -1 when absent; it is appended as the id query value for types 7
     * and 8.
     */
    private int id;
    /**
     * Comes from the "url_type" extra; values other than 3 to 8 set no title, load no page and
     * leave apiUrl null.
     */
    private int type;
    /**
     * Set on the first onStart and then used as a load-once guard; it is also the link passed when
     * sharing.
     */
    private String apiUrl;
    private Boolean islandport = true;
    /**
     * The page's fullscreen view while it is shown in videoview, null otherwise; inCustomView
     * tests it.
     */
    private View xCustomView;
    private xWebChromeClient xwebchromeclient;
    /**
     * Kept so onHideCustomView can tell the WebView that fullscreen has ended.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private WebView videowebview;
    private String imageUrl;
    /**
     * Created lazily by openDialog and reused on later calls.
     */
    private ProgressDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gaokao_spurt;
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("url_type", -1);
        // The WebView is created here rather than inflated, and it must exist before initwidget
        // reads its settings.
        videowebview = new WebView(this);
        videowebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(AppCacheHelper.isCacheEnabled(this));
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        ll.addView(videowebview);
        // Installs the web and chrome clients on the WebView that was just created, before any
        // page is loaded in onStart.
        initwidget();
        // Default back text; only type 7 replaces it.
        back.setText(R.string.back);
        // Type 5 is the only case that reads imageUrl and makes the share container visible.
        if (type == 7) {
            title_tv.setText(R.string.gaokao_text);
            back.setText(R.string.back_qxb);
        } else if (type == 5) {
            String title = getIntent().getStringExtra("title");
            // An empty or missing title leaves the layout's own header text unchanged.
            if (!StringUtils.isEmpty(title)) {
                title_tv.setText(title);
            }
            imageUrl = getIntent().getStringExtra("imageUrl");
            findViewById(R.id.headbar_right_container).setVisibility(View.VISIBLE);
        } else if (type == 4) {
            title_tv.setText(R.string.text_lqcx);
        } else if (type == 8) {
            title_tv.setText(R.string.text_liuxue);
        } else if (type == 3) {
            title_tv.setText(getIntent().getStringExtra("title"));
        } else if (type == 6) {
            title_tv.setText(getIntent().getStringExtra("title"));
        }
    }

    /**
     * onStart runs each time the activity becomes visible again, so the apiUrl check lets the page
     * load only on the first start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (apiUrl != null) {
            return;
        }
        // Headers are built from the bare base URL before the id is appended; with id 12 the
        // loaded URL is the base followed by "?id=12".
        if (type == 7) {
            apiUrl = ApiUrls.gaokaoSprintUrl;
            Map<String, String> header = HttpClient.buildHeaders(apiUrl);
            apiUrl = apiUrl + "?id=" + id;
            videowebview.loadUrl(apiUrl, header);
        } else if (type == 5) {
            apiUrl = getIntent().getStringExtra("url");
            videowebview.loadUrl(apiUrl);
        } else if (type == 4) {
            apiUrl = getIntent().getStringExtra("url");
            videowebview.loadUrl(apiUrl);
        } else if (type == 8) {
            apiUrl = ApiUrls.studyAbroadUrl;
            // Type 8 reads the id again with a default of 0 instead of -1.
            id = getIntent().getIntExtra("id", 0);
            Map<String, String> header = HttpClient.buildHeaders(apiUrl);
            apiUrl = apiUrl + "?id=" + id;
            videowebview.loadUrl(apiUrl, header);
        } else if (type == 3) {
            apiUrl = getIntent().getStringExtra("url");
            videowebview.loadUrl(apiUrl);
        } else if (type == 6) {
            apiUrl = getIntent().getStringExtra("url");
            videowebview.loadUrl(apiUrl);
        }
        // Runs after the load call on the first start only, because later starts return early.
        videowebview.setInitialScale(100);
    }


    /**
     * Allows pinch zoom without the on-screen zoom buttons and uses a wide viewport with
     * single-column layout. The chrome client is stored in a field because hideCustomView calls it
     * directly.
     */
    private void initwidget() {
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);
        videowebview.setWebViewClient(new xWebViewClientent());
    }

    /**
     * 设置进度加载dialog
     */
    private void openDialog(int newProgress) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setTitle("正在加载");
            mDialog.setProgress(newProgress);
            mDialog.show();
        } else {
            mDialog.setProgress(newProgress);
        }
    }

    @Override
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                AppShareParam shareParam = new AppShareParam();
                shareParam.setText("择校通，帮你挑大学");
                shareParam.setTitle(title_tv.getText().toString().trim());
                shareParam.setTitleUrl(apiUrl);
                shareParam.setInstallUrl(apiUrl);
                shareParam.setImageUrl(imageUrl);
                shareParam.setSiteUrl("http://www.campus-app.example/app/student/download.html");
                ShareHelper.share(context, shareParam);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    public class xWebViewClientent extends WebViewClient {
        /**
         * Schemes other than http and https are handed to another app through an ACTION_VIEW
         * intent, and true stops the WebView from loading them. If no app can handle one, the link
         * is silently ignored. A "tel:" link leaves the page, while an "https:" link is loaded in
         * this same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("https") && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Do nothing - the user does not have an appropriate app installed.
                }
                return true;
            } else {
                videowebview.loadUrl(url);
            }
            return false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class xWebChromeClient extends WebChromeClient {

        private Bitmap xdefaltvideo;
        private View xprogressvideo;
        /**
         * Once set, the waiting dialog is never shown again for this client, including on later
         * page loads.
         */
        private boolean isDis = false;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (islandport) {
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            topbar.setVisibility(View.GONE);
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            topbar.setVisibility(View.VISIBLE);
            if (xCustomView == null)
                return;
            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            videowebview.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            }
            return xdefaltvideo;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100 && !isDis) {
                showWaitingDialog();
            } else {
                dissWaitingDialog();
                isDis = true;
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Goes through the chrome client so that view removal, orientation and callback all follow the
     * same path as a page-initiated exit.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
            islandport = true;
        }
    }

    @Override
    protected void onResume() {
        if (videowebview != null) {
            videowebview.onResume();
        }
        super.onResume();
    }

    /**
     * Pauses the WebView before the activity itself pauses.
     */
    @Override
    protected void onPause() {
        if (videowebview != null) {
            videowebview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videowebview != null) {
            videowebview.destroy();
            videowebview.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && inCustomView()) {
            hideCustomView();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && videowebview.canGoBack()) {
            videowebview.goBack();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Copies every extra from moreExtras, such as url_type, id, url, title and imageUrl, into the
     * launch intent. A null moreExtras starts the screen with no extras at all.
     */
    public static void start(Context context, Intent moreExtras) {
        Intent intent = new Intent(context, GaoKaoSprintActivity.class);
        if (moreExtras != null) {
            intent.putExtras(moreExtras);
        }
        context.startActivity(intent);
    }
}
