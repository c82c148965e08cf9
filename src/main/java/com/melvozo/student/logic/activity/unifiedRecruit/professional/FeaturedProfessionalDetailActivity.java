/*
 * Shows a professional's detail page. It reads id, title and image URL from the launching intent,
 * adds a code-built WebView to the status container, then requests the detail record by id. A
 * successful response is parsed into `schVideoDetail`, and the WebView then loads that record's
 * web URL with an Authorization header; sharing reads the same record. A custom WebChromeClient
 * answers JavaScript alert and confirm calls with dialogs and mirrors page progress into the
 * status view. It also swaps the page for a landscape full-screen video container while
 * `xCustomView` is set; the lifecycle methods pause, resume and destroy the WebView.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.SchVideoDetail;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.codec.Base64Util;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 专业详情页
 */
public class FeaturedProfessionalDetailActivity extends BaseActivity {

    @Bind(R.id.headbar_left_btn_container)
    LinearLayout headbar_left_btn_container;
    @Bind(R.id.headbar_share)
    ImageView headerbar_share;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.ll_webview)
    MultipleStatusView ll_web_view;
    @Bind(R.id.video_view)
    FrameLayout video_view;
    @Bind(R.id.header_container)
    RelativeLayout header_container;
    ImageView iv_tea_head;
    WebView detail_web_view;
    /**
     * Stays null until a detail response succeeds; the share click and the WebView load both read
     * it.
     */
    SchVideoDetail schVideoDetail;
    /**
     * Non-null exactly while a full-screen video is shown; `xCustomViewCallback` is always
     * assigned together with it.
     */
    View xCustomView;
    WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * True while the screen is landscape; set on entering and leaving full screen and on
     * configuration changes.
     */
    boolean islandport = false;
    private String title;
    private String id;
    private String imgUrl;
    private Teacher teacher;
    private WebChromeClient chromeClient;
    private String user_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_professional_detail;
    }


    /**
     * 初始化一些数据
     */
    @Override
    public void initData() {
        // Each extra may be absent and then stays null, for example when `start` is given a null
        // intent.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");

        // `initView` must run first because the response handler loads into `detail_web_view`,
        // which is created there.
        initView();
        getData();
    }

    /**
     * 对数据进行处理
     */
    private void getData() {
        // The container shows loading until the request ends; a failure switches it to the
        // no-network state.
        ll_web_view.showLoading(false);
        Map<String, String> fp = new HashMap<>();
        fp.put("id", id);

        HttpClient.request(ApiUrls.PROFESSIONAL_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ll_web_view.showNoNetwork(false);
                Logger.log(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                ll_web_view.showContent();
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 0 is treated as an error: the server message is toasted and the
                // WebView is never loaded.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    // The data part is turned back into a string and parsed again; it must be
                    // assigned before `lodaData`, because `initWebView` reads its web URL.
                    schVideoDetail = JsonUtils.fromJson(apiModel.getData().toString(), SchVideoDetail.class);
                    setTeaData();
                    lodaData();
                }
            }
        }, fp);
    }


    final void setTeaData() {

    }


    /**
     * 视频的网络请求
     */
    final void lodaData() {

        initWebView();

    }

    /**
     * 初始化webView
     */

    private void initWebView() {
        detail_web_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        detail_web_view.requestFocus();
        // Images load automatically only on KitKat and later; on older versions the setting is
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            detail_web_view.getSettings().setLoadsImagesAutomatically(true);
        } else {
            detail_web_view.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings mWebSettings = detail_web_view.getSettings();

        mWebSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置自适应
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setSaveFormData(true);
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setDisplayZoomControls(false);//去除那个缩放的小键盘

        // Kept in a field so that `onKeyDown` can call `onHideCustomView` directly.
        chromeClient = new WebChromeClient() {

            private FrameLayout frameLayout;

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog is built on the activity rather than the application context, because
                // a dialog needs the activity's window.
                AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedProfessionalDetailActivity.this);
                builder.setTitle("知行提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The page's script stays blocked until the JsResult is resolved;
                                // the dialog is not cancelable, so OK is the only way out.
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FeaturedProfessionalDetailActivity.this);
                builder.setTitle("确认");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, progress 60 shows loading and 100 shows content, so the status view
                // follows each page load after the initial response.
                if (newProgress < 100) {
                    ll_web_view.showLoading(false);
                } else {
                    ll_web_view.showContent();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                //当视频播放全屏时，隐藏导航栏，让播放器全屏显示
                frameLayout = (FrameLayout) view;

                frameLayout.getChildAt(0);

                // Entering full screen rotates to landscape, hides the status and navigation bars,
                // and hides the page.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                islandport = true;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
                detail_web_view.setVisibility(View.GONE);

                // A second custom view offered while one is shown is dismissed at once through its
                // callback; the window changes above have already been applied by then.
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                } else {
                    xCustomView = view;
                    xCustomViewCallback = callback;
                    header_container.setVisibility(View.GONE);
                    // The player goes into `video_view` and the header is hidden, so the video
                    // fills the screen.
                    video_view.addView(view);
                    video_view.setVisibility(View.VISIBLE);
                    super.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {

                // The guard makes repeated hide calls do nothing, for example Back followed by the
                // page's own exit.
                if (xCustomView != null) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    islandport = false;
                    video_view.removeAllViews();
                    video_view.setVisibility(View.GONE);
                    header_container.setVisibility(View.VISIBLE);
                    xCustomView = null;
                    // Non-null here, because it was set together with `xCustomView`.
                    xCustomViewCallback.onCustomViewHidden();
                    //显示webview
                    detail_web_view.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    super.onHideCustomView();
                }
            }
        };

        detail_web_view.setWebChromeClient(chromeClient);
        detail_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The Authorization value is the Base64 of `appId:appSecret` taken from ServerConfig; it
        // is attached only to this first load, and links followed later go through `loadUrl`
        // without it.
        String auth = Base64Util.encode((ServerConfig.appId + ":" + ServerConfig.appSecret).getBytes());
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", auth);
        detail_web_view.loadUrl(schVideoDetail.getWeb_url(), header);

    }


    @Override
    public void onConfigurationChanged(Configuration config) {

        super.onConfigurationChanged(config);
        // Orientations other than landscape and portrait leave `islandport` unchanged.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            islandport = true;// 横屏
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            islandport = false;//  竖屏
        }

    }


    /**
     * 初始化控件
     */
    private void initView() {
        headbar_title.setText("专业展示");

        // Built in code with the application context and added to the status container, so the
        // container's loading and content states wrap the page.
        detail_web_view = new WebView(getApplicationContext());
        detail_web_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll_web_view.addView(detail_web_view);

    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_share})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_share: {
                // A share tap before the detail response arrives does nothing.
                if (schVideoDetail == null) {
                    break;
                }
                AppShareParam pm = new AppShareParam();
                pm.setTitle(schVideoDetail.getUser_name());//分享标题
                pm.setText("知行,帮您挑大学");//文字内容
                pm.setInstallUrl(schVideoDetail.getShare_url());//安装地址
                pm.setTitleUrl(schVideoDetail.getShare_url());//标题地址
                // The image comes from the launching intent, not from the detail record.
                pm.setImageUrl(imgUrl);
                pm.setSiteUrl("http://www.zhixing-app.example/app/student/download.html");
                ShareHelper.share(context, pm);


            }
            break;

        }


    }

    /**
     * Builds a plain-text ACTION_SEND chooser from the title and the share URL; it expects
     * `schVideoDetail` to be set already.
     */
    private void startSend() {
        Intent intent = new Intent();
        //包装要发送的内容
        String message = title + "视频简介:" + schVideoDetail.getShare_url() + ",快来看看吧!";
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, message);// 标题
        intent.putExtra(Intent.EXTRA_TEXT, message);  // 内容
        intent.setType("text/plain");// 设置分享内容的类型
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //创建分享的Dialog

        startActivity(Intent.createChooser(intent, "分享到"));

    }


    @Override
    protected void onPause() {
        try {
            // Calls the WebView's `onPause` by reflection; any of the three reflective failures is
            // only printed, and the lifecycle still reaches `super`.
            detail_web_view.getClass().getMethod("onPause").invoke(detail_web_view, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Resumes the WebView the same way, by reflection, with failures only printed.
            detail_web_view.getClass().getMethod("onResume").invoke(detail_web_view, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {

        try {
            // Pauses the WebView again on stop, so it is paused both on pause and on stop.
            detail_web_view.getClass().getMethod("onPause").invoke(detail_web_view, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Switches the page to a blank document before the WebView is destroyed.
        detail_web_view.loadUrl("about:blank");
        detail_web_view.destroy();
        detail_web_view.removeAllViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在全屏模式下按⬅返回不退出
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In full screen, Back only leaves full screen and the key is consumed.
                if (xCustomView != null) {
                    chromeClient.onHideCustomView();
                    ret = true;
                    break;
                } else {
                    finish();
                }
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    /**
     * Copies every extra of the given intent into a new intent aimed at this screen, then starts
     * it.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, FeaturedProfessionalDetailActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

}
