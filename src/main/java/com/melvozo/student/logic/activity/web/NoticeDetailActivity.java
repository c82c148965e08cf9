/*
 * Shows one notice or message as a web page inside a WebView, with an optional header for the
 * school or organization that sent it. initData reads the id, type and push flag from the
 * launching intent. It then fetches the notice record (type 1) and, when AppCacheHelper reports
 * offline, asks the server which school is linked to the message; either callback can call
 * refreshData, which loads the detail page URL with the id. The school header drives consultation,
 * pre-registration and navigation, sharing the school, notice, user and isRegister fields. Video
 * in the page can go full screen through showCustomView and hideCustomView, which the back key
 * unwinds before stepping back through page history.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.TeacherListDialog;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.organization.OrgDetailNewActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.Notice;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AppCacheHelper;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 通知详情
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * Detail id sent to the server and appended to the page URL; taken from the intent, then
     * replaced by a passed Notice's id and later by the school's receive id when that is positive.
     */
    int id;
    /**
     * Picks the page URL and whether sharing and getNotice run; it is 0 when the intent has no
     * "type" extra, which also keeps getSchoolByNews from calling refreshData.
     */
    int type; // 1:通知
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container,
            R.id.school_item_layout,R.id.school_item_enroll,R.id.school_item_consultation})
    public void modeSwitch(View view) {

        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.headbar_right_container://分享
                // Sharing needs the notice, either passed in the intent or fetched by getNotice;
                // until then the tap does nothing.
                if (notice == null) break;
                AppShareParam asp = new AppShareParam();
                asp.setTitle(notice.getTitle()); // 分享标题
                asp.setText("系统通知");// 分享内容
                // The notice's share URL serves as both the install link and the title link.
                asp.setInstallUrl(notice.getShare_url());
                asp.setTitleUrl(notice.getShare_url()); // 标题url
                asp.setImageUrl(notice.getShare_pic()); // 缩略图url
                asp.setSiteUrl("http://download.example/app/student/download.html");// 分享站点url
                ShareHelper.share(context, asp);
                break;
            /**
             * 咨询学校
             */
            case R.id.school_item_consultation:
                getTeacherList();
                break;
            /**
             * 我要报名
             */
            case R.id.school_item_enroll:
                showDjDialog();
                break;
            case R.id.school_item_layout://学校详情
                // School data from getSchoolByNews wins; without it the notice's sender type and
                // school id pick the target.
                boolean isSchool=school!=null;
                // Taps for these two school ids return at once, with no navigation.
                if (school!=null&&(school.getId()==2564||school.getId()==2742)) return;
                Intent intent=null;
                // This local String hides the int field type inside this switch case.
                String type=isSchool?school.getConnect_type():notice.getSender_type();
                // Only these two connect types navigate; any other value leaves the tap without
                // effect. For example, "t_sys_group" opens the organization screen with the id
                // under "owner_id" rather than "school_id".
                if (type.equals("school_baseinfo")){
                    //院校
                    intent = new Intent(context, SchoolDetailActivity.class);
                    intent.putExtra("school_id", String.valueOf(isSchool? school.getId():notice.getSchool_id()));
                    startActivity(intent);
                }else  if (type.equals("t_sys_group")){
                    intent = new Intent(context, OrgDetailNewActivity.class);
                    intent.putExtra("owner_id", String.valueOf(isSchool? school.getId():notice.getSchool_id()));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 咨询学校
     */
    private void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        // Uses the loaded school's id when getSchoolByNews has set one, otherwise the notice's
        // school id.
        params.put("school_id", String.valueOf(school==null?notice.getSchool_id():school.getId()));
        params.put("newTag", "y");
        HttpClient.post(ApiUrls.SCHOOL_TEACHERS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                Logger.log(httpCall.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String rsp) {
                Logger.log(rsp.toString());
                ApiModel apiModel = JsonUtils.parse(rsp.toString(), ApiModel.class);
                // A CODE of 0 carries an error message to show; any other code is taken as
                // success, with total and data holding the teacher list.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    int num = apiModel.getTotal();
                    List<Teacher> list = JsonUtils.parseList(apiModel.getData().toString(), Teacher.class);
                    showTeachers(num, list);
                }

            }
        }, params);

    }

    /**
     * Opens at most one teacher dialog at a time: a new one is built only when none exists or the
     * last one is closed. It needs school, since the dialog takes the school's id; with only a
     * notice the tap shows nothing.
     */
    public void showTeachers(int num, List<Teacher> mlist) {
        if (teacherSchoolDialog == null || !teacherSchoolDialog.isShowing()) {
            if (school!=null) {
                teacherSchoolDialog = new TeacherListDialog(context, mlist, school.getId(), num);
                teacherSchoolDialog.show();
            }
        }
    }

    /**
     * Logged-in user, refreshed by showDjDialog and getSchoolByNews; djSchool reads its id for the
     * request.
     */
    private User user = null;

    /**
     * Sends a logged-out user to login, refuses a repeat once isRegister is set, and otherwise
     * asks for confirmation before djSchool posts.
     */
    public void showDjDialog() {
        user = UserManager.getUser();
        if (user == null) {
            startActivity(LoginActivity.class);
        } else if (isRegister){
            ToastUtils.show("您已经预报名，请勿重新提交");
        } else {
            final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
            btn.show();
            btn.setLeft_btn("不,谢谢");
            btn.setRight_btn("我要报名");
            btn.setTipsVisible(false);
            btn.setMessage("报名后老师会主动与你联系,提供细心、周到的服务与指导");
            // The left button only closes the dialog; the right one passes the dialog on so
            // djSchool can dismiss it once the server answers.
            btn.setLeft_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn.dismiss();
                }
            });
            btn.setRight_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    djSchool(btn);
                }
            });
        }
    }

    /**
     * 报名学校
     */
    final void djSchool(final DialogTwoBtn btn) {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", String.valueOf(school==null?notice.getSchool_id():school.getId()));
        params.put("student_id", user.getId() + "");
        HttpClient.post(ApiUrls.PRE_REGISTER_SCHOOL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                Logger.log(httpCall.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String rsp) {
                Logger.log(rsp.toString());
                ApiModel apiModel = JsonUtils.parse(rsp.toString(), ApiModel.class);
                // Same CODE rule as the teacher request: 0 is a failure message, anything else
                // marks the user as registered and flips the label, so showDjDialog refuses a
                // second tap.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    QToast.toast(context, getString(R.string.dj_success));
                    isRegister=true;
                    isRegView.setText(isRegister ? "已报名" : "预报名");
                }
                // The dialog closes after any server answer; on a network failure only a toast
                // appears and the dialog stays open.
                btn.dismiss();
            }
        }, params);
    }
    /**
     * Base URL of the detail page, chosen in initData by type and read by refreshData.
     */
    private String apiUrl;
    /**
     * Push message type from the "msg_type" extra; when it is empty, getSchoolByNews also sends
     * the id under "id".
     */
    private String push;
    @Override
    public void initData() {

        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        push=getIntent().getStringExtra("msg_type");
        // A Notice passed in the intent takes precedence over the bare "id" extra for the id.
        notice= getIntent().getParcelableExtra(Notice.TAG);

        if (notice != null) {
            this.id = notice.getId();
        }
        // The school lookup runs only in this branch, and its callback loads the page; when not
        // offline, getNotice loads it instead.
        if (AppCacheHelper.isOffline(context)) {
            getSchoolByNews();

        }

        // Type 1 is a notice: sharing is shown and its record is fetched. Other types use the
        // message page and hide sharing.
        if (type == 1) {
            headbar_right_container.setVisibility(View.VISIBLE);
            apiUrl = ApiUrls.NOTICE_DETAIL_PAGE;
            getNotice();
        } else {
            apiUrl = ApiUrls.MESSAGE_DETAIL_PAGE;
            headbar_right_container.setVisibility(View.GONE);
        }

        headbar_title.setText(R.string.title_msg_detail);
    }

    @Bind(R.id.notice_webview)
    WebView videowebview;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    // 特定的CustomViewContainer我们使用代码来实现，这样不必在每个布局都要加一个。
    private FrameLayout fullscreenContainer;

    // 这个是用来放置我们video的view

    private View customView;

    /**
     * Callback handed over by the WebView with the current full-screen view; hideCustomView calls
     * it to tell the page that full screen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Notice being shown; set from the intent or by getNotice, and used for sharing and as the
     * fallback school id and sender type when no school is loaded.
     */
    Notice notice;

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Headers come from HttpClient for this URL and go with the page request. For example, the
        // notice page URL with id 15 loads that URL plus "?id=15".
        Map<String,String > headers=HttpClient.getHeaders(apiUrl);
        String url=apiUrl;

        videowebview.loadUrl(url+"?id="+id,headers); // 加载需要显示的网页
        videowebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The waiting dialog shows while loading and is dismissed at 100 percent; this
                // callback can fire repeatedly during one load.
                if (newProgress < 100) {
                    showWaitingDialog();
                } else {
                    dissWaitingDialog();
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // A plain full-size FrameLayout serves as the loading view for video.
                FrameLayout frameLayout = new FrameLayout(NoticeDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Full screen for video is handed to showCustomView and undone by hideCustomView.
                showCustomView(view, callback);



            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        WebSettings webSettings = videowebview.getSettings();

        // Wide view port, plugins and JavaScript are switched on, and scripts may open windows.
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true); // 使用javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        // WebViewHelper is built for its effect on this WebView; the instance is not kept.
        new WebViewHelper(this, videowebview, true);

    }
    /**
     * School or organization linked to the message, filled by getSchoolByNews; null until then.
     */
    School school;
    @Bind(R.id.school_image)
    CircleImageView schoolImageView;
    @Bind(R.id.school_name)
    TextView schoolNameView;
    @Bind(R.id.school_header)
    LinearLayout schoolHeader;
    private TeacherListDialog teacherSchoolDialog;
    /**
     * Whether the user has pre-registered with the school; set from the server's is_reg and by a
     * successful djSchool.
     */
    boolean isRegister = false;
    @Bind(R.id.school_control)
    LinearLayout schoolLayout;
    @Bind(R.id.school_address)
    TextView addressView;
    @Bind(R.id.school_is_reg)
    TextView isRegView;
    /**
     * Asks the server which school or organization a notice or message belongs to, fills the
     * header from it, and may then load the page.
     */
    private void getSchoolByNews() {
        user=UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(push))params.put("id", String.valueOf(id));//无消息推送，点击通知查看详情上传通知id
        params.put("tag", "1");
        // The server type code is "2" for notices (type 1) and "3" for everything else; the same
        // id also goes as msg_id.
        params.put("type", type==1?"2":"3");
        params.put("msg_id", String.valueOf(id));
        params.put("receiver_type",  "1");
        // Reads the user's id directly, so this path expects a logged-in user.
        params.put("receiver_id", String.valueOf(user.getId()));

        HttpClient.post(ApiUrls.SCHOOL_BY_NEWS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String rsp) {
                ApiModel apiModel = com.melvozo.student.tools.helper.JsonUtils.parse(rsp, ApiModel.class);
                // Unlike the teacher and register calls, only CODE 1 counts as success here; any
                // other code leaves the header as laid out and loads no page.
                if (apiModel.getCODE() != 1) return;
                if (apiModel.getData() != null) {
                    school = com.melvozo.student.tools.helper.JsonUtils.parse(apiModel.getData().toString(), School.class);

                    // A school id of 0 or less hides the header.
                    if (school != null && school.getId()>0){
                        schoolHeader.setVisibility(View.VISIBLE);
                        ImageLoader.load(school.getLogoRealPath(), schoolImageView);
                        schoolNameView.setText(school.getSchool_name());
                        // The connect type picks the header form: a school shows the registration
                        // label, enroll and consult controls and tags, while an organization shows
                        // its address instead.
                        if (school.getConnect_type().equals("school_baseinfo")) {
//院校
                            schoolLayout.setVisibility(View.VISIBLE);
                            isRegister=school.is_reg();
                            addressView.setVisibility(View.GONE);
                            isRegView.setText(isRegister ? "已报名" : "预报名");
                            FlowTagHelper.addTags(context, getLayoutInflater(), schoolTagView,
                                    school.getTag(), getResources().getStringArray(R.array.tag_array));
                        } else if (school.getConnect_type().equals("t_sys_group")) {
                            addressView.setText(school.getAddress());
                            addressView.setVisibility(View.VISIBLE);
                            schoolLayout.setVisibility(View.GONE);
                        }
                    }else {
                        schoolHeader.setVisibility(View.GONE);
                    }
                    // A positive receive id replaces the id, so the page request uses the server's
                    // record rather than the intent's.
                    if (school!=null&&school.getReceive_id()>0) {
                        id = school.getReceive_id();
                    }
                    // The page loads only when both id and type are nonzero.
                    if (id!=0&&type!=0)  refreshData();
                }
            }

        }, params);
    }

    @Bind(R.id.school_list_tag)
    FlowLayout schoolTagView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    /**
     * 获取通知详情
     */
    private void getNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        HttpClient.post(ApiUrls.NOTICE_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String rsp) {
                ApiModel apiModel = com.melvozo.student.tools.helper.JsonUtils.parse(rsp, ApiModel.class);
                // On success the fetched notice replaces any passed one; the page is loaded here
                // only when not offline, since in the offline case getSchoolByNews loads it.
                if (apiModel.getCODE() != 1) return;
                notice = com.melvozo.student.tools.helper.JsonUtils.parse(String.valueOf(apiModel.getData()), Notice.class);
                if (!AppCacheHelper.isOffline(context))  refreshData();
            }

        }, params);
    }


    @Override
    protected void onDestroy() // 在activity结束的时候需要把载入的html内容清掉
    {
        // The WebView is destroyed before the activity itself, so its page and media end with the
        // screen.
        if (videowebview != null) {
            videowebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down while there is page history; onKeyUp then steps back.
        // Only when there is no history does the activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && videowebview.canGoBack()) // 这个对象就是上面的WebView组件
        {
            return true;
        }
        // 如果不做任何改动，返回false,则系统也会持有一次对按钮点击事件的处理。
        // 否则我们消费掉了，系统不会再处理
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this screen carrying all extras of the given intent, such as "type", "id", "msg_type"
     * and a Notice under Notice.TAG; a null intent starts it with none.
     */
    public static void start(Context context, Intent intent) {
        Intent it = new Intent(context, NoticeDetailActivity.class);
        if (intent != null) {
            it.putExtras(intent);
        }
        context.startActivity(it);
    }

    /**
     * Black full-screen layer for video; returning true from onTouchEvent keeps touches from
     * reaching the views beneath it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    // 视频全屏参数

    final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view at a time: a second request is refused at once by reporting it
        // hidden.
        if (customView != null) { // 不止一次全屏操作
            callback.onCustomViewHidden();
            return;
        }

        // The holder goes on the window's decor view, so it covers the whole screen, header bar
        // included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(NoticeDetailActivity.this);
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        // Video is forced to landscape while full screen; hideCustomView sets portrait again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    final void hideCustomView() { // 全屏销毁.消失
        // With no full-screen view shown there is nothing to undo, so a repeated hide does
        // nothing.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The page is told that the full-screen view is gone only after it has been removed from
        // the window.
        customViewCallback.onCustomViewHidden();
        videowebview.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask, so a value of 0 clears it and shows the
        // status bar again.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏

    }

    /**
     * 处理 Video需要全屏播放的问题
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed here: it first leaves full screen, then steps back in page
        // history, and finishes the activity only when neither applies.
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (customView != null) { // 全屏时点击物理返回键释放
                    hideCustomView();
                } else if (videowebview.canGoBack()) {
                    videowebview.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;
            default:
                ret = super.onKeyUp(keyCode, event);
                break;

        }
        return ret;


    }

    @Override
    protected void onPause() {
        // Pauses the WebView together with the activity; onResume resumes it the same way.
        if (videowebview != null) {videowebview.onPause();}
        super.onPause();
    }

    // 在onResume和onPause中分别调用了 WebView.onResume和WebView.onPause。
    @Override
    protected void onResume() {
        if (videowebview != null) videowebview.onResume();
        super.onResume();
    }
}
