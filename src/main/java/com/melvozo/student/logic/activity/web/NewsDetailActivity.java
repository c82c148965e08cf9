/*
 * Shows a news article in a WebView and, under the article, an optional school or organization
 * linked to it, with video, enrollment and consultation actions. initData reads the launch extras
 * and picks the page endpoint. Unless type is 5, it fills the header bar and loads the page. When
 * the cache is present, it asks the server for the linked school, which fills the header views and
 * the shared school field. Click handlers dispatched by modeSwitch read that field, so they depend
 * on that request having completed. The lifecycle overrides pass pause, resume and destroy on to
 * the WebView.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.melvozo.student.common.ui.webview.VideoWebView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.organization.OrgDetailNewActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.News;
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

public class NewsDetailActivity extends BaseActivity {

    /**
     * The view fields below are assigned by the generated view binder and cleared by its unbind.
     */
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.news_detail_wv)
    VideoWebView wv;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;


    @Bind(R.id.school_header)
    LinearLayout schoolHeader;
    @Bind(R.id.school_image)
    CircleImageView schoolImageView;
    @Bind(R.id.school_name)
    TextView schoolNameView;
    @Bind(R.id.school_list_tag)
    FlowLayout schoolTagView;
    @Bind(R.id.school_address)
    TextView addressView;
    @Bind(R.id.school_control)
    LinearLayout schoolLayout;
    @Bind(R.id.news_detail_video_layout)
    RelativeLayout videoLayout;
    @Bind(R.id.iv_professional)
    ImageView videoImageView;
    @Bind(R.id.school_is_reg)
    TextView isRegView;

    /**
     * Comes from the "news" parcelable extra and may be replaced by loadNews. Its id goes into the
     * page URL, the share links and the school lookup.
     */
    News news;
    /**
     * Base URL of the page the WebView loads. initData sets it from type: 11 selects the
     * study-abroad endpoint, and anything else selects the news detail endpoint.
     */
    String apiUrl="";
    private String title;
    private int type;
    private int url_type;
    /**
     * Stays null until getSchoolByNews parses a response. The school click paths, the teacher
     * request and the enroll request all read it.
     */
    School school = null;
    /**
     * Starts from school.is_reg() and becomes true after a successful enroll. It picks the label
     * text and stops showDjDialog from offering a second enrollment.
     */
    boolean isRegister = false;
    private TeacherListDialog teacherSchoolDialog;//老师列表对话框
    /**
     * Request code used by every startActivityForResult call in modeSwitch.
     */
    private static final int VIDEO_REQUEST_CODE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        // The extras are read before anything else, because apiUrl, title and the later requests
        // all depend on them.
        news = getIntent().getParcelableExtra("news");
        type = getIntent().getIntExtra("type", 0);
        url_type = getIntent().getIntExtra("url_type", 0);
        title = getIntent().getStringExtra("title");
        if (type==11){
            apiUrl=ApiUrls.studyAbroadUrl;
        }else{
            apiUrl=ApiUrls.newsDetailUrl;
        }
        // When the passed news has no title, a fetch is started, but title keeps the "title" extra
        // for initView. The fetched news replaces the field later and does not change the header
        // text.
        if(TextUtils.isEmpty(news.getTitle())){
            loadNews(news.getId());
        }else {
            title = news.getTitle();
        }
        // For type 5, the header text and share button are not set and the WebView is never
        // loaded.
        if (type != 5) {
            initView();
            refreshData();
        }
        // The linked-school request runs only when AppCacheHelper reports cached data, and it does
        // not depend on type.
        if (AppCacheHelper.hasCache(context)) {
            getSchoolByNews();
        }
    }

    /**
     * Sets the header title and hides the share container for three specific titles. For example,
     * a title of "一分一段" gives GONE, and any other title leaves it VISIBLE.
     */
    private void initView() {
        headbar_title.setText(title);
        headbar_right_container.setVisibility(View.VISIBLE);
        if (title.equals("招生简章") || title.equals(context.getString(R.string.txt_xkphb)) || title.equals("一分一段")) {
            headbar_right_container.setVisibility(View.GONE);
        } else {
            headbar_right_container.setVisibility(View.VISIBLE);
        }

    }
    /**
     *根据id 获取资讯详情信息
     */
    private void loadNews(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id) );
        HttpClient.request(ApiUrls.newsByIdUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(final String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    news = JsonUtils.fromJson(apiModel.getData().toString(), News.class);
                }

            }
        }, params);
    }
    /**
     * Asks for the school linked to this news, sending the news id with type and tag both fixed to
     * "1". Nothing changes on failure or when CODE is not 1.
     */
    private void getSchoolByNews() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(news.getId()));
        params.put("type", "1");
        params.put("tag", "1");
        HttpClient.request(ApiUrls.schoolByNewsUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(final String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1 && apiModel.getData() != null) {
                    school = JsonUtils.fromJson(apiModel.getData().toString(), School.class);
                    // A null parse hides the whole school header.
                    if (school == null) {
                        schoolHeader.setVisibility(View.GONE);
                    } else {
                        // An id of 0 leaves the header's visibility and contents as they were. The
                        // video section below is still evaluated.
                        if (school.getId() != 0) {
                            schoolHeader.setVisibility(View.VISIBLE);
                            ImageLoader.display(school.getLogoRealPath(), schoolImageView);
                            schoolNameView.setText(school.getSchool_name());
                            // "school_baseinfo" shows the tag row and the registration label
                            // ("已报名" once registered, otherwise "预报名"). "t_sys_group" shows the
                            // address instead. Any other type changes neither.
                            if (school.getConnect_type().equals("school_baseinfo")) {
                                schoolLayout.setVisibility(View.VISIBLE);
                                addressView.setVisibility(View.GONE);
                                isRegister=school.is_reg();
                                isRegView.setText(isRegister?"已报名":"预报名");
                                FlowTagHelper.setTags(context, getLayoutInflater(),schoolTagView , school.getTag(), getResources().getStringArray(R.array.tag_array));
                            } else if (school.getConnect_type().equals("t_sys_group")) {
                                addressView.setText(school.getAddress());
                                addressView.setVisibility(View.VISIBLE);
                                schoolLayout.setVisibility(View.GONE);
                            }
                        }
                        // The video block appears only when there is a video URL. Its thumbnail is
                        // the video image path if that is non-empty, otherwise the general image
                        // path, and icon_app is shown if loading fails.
                        if (!TextUtils.isEmpty(school.getVideo_url())) {
                            videoLayout.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load((TextUtils.isEmpty(school.getVideoImageRealPath())
                                            ? school.getImageRealPath() : school.getVideoImageRealPath()))
                                    .asBitmap()
                                    .error(R.drawable.icon_app)
                                    .into(videoImageView);
                        } else {
                            videoLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }, params);
    }

    @OnClick({
            R.id.headbar_left_btn_container,
            R.id.headbar_right_container,
            R.id.school_item_layout,
            R.id.school_item_enroll,
            R.id.school_item_consultation,
            R.id.news_detail_video_layout})
    public void modeSwitch(View v) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container: {
                // Builds the share payload from the news title, image and id. The id goes into
                // both the install and title links.
                AppShareParam shareModel = new AppShareParam();
                shareModel.setTitle(news.getTitle());
                shareModel.setText("选校助手，帮你挑大学");
                shareModel.setInstallUrl("http://api.edu-portal.example/web/sysnews/" + news.getId() + "/detail");
                shareModel.setTitleUrl("http://api.edu-portal.example/web/sysnews/" + news.getId() + "/detail");
                shareModel.setImageUrl(news.getImageRealPath());
                shareModel.setSiteUrl("http://www.edu-portal.example/app/student/download.html");
                shareModel.setSource("article_share");
                ShareHelper.share(context, shareModel);
            }
            break;
            case R.id.news_detail_video_layout: {
                Intent intent = new Intent(context, JustFullScreenVideoPlayActivity.class);
                // When the school name is empty, a default label is set on the shared school
                // object. The cover path is chosen the same way as the header thumbnail, and the
                // school is then passed to the player as the "bean" extra.
                intent.putExtra("from_where", "school_detail_act");
                if(TextUtils.isEmpty(school.getSchool_name())){
                    school.setSchool_name("伴考必读");
                }
                school.setCoverRealPath(TextUtils.isEmpty(school.getVideoImageRealPath()) ? school.getImageRealPath() : school.getVideoImageRealPath());
                intent.putExtra("bean", school);
                startActivityForResult(intent, VIDEO_REQUEST_CODE);

            }
            break;

            case R.id.school_item_layout:
                // Opens the school detail or the organization detail depending on connect_type,
                // passing the id as a string. Any other connect_type ignores the click.
                if (school.getConnect_type().equals("school_baseinfo")) {
                    Intent intent = new Intent(context, SchoolDetailActivity.class);
                    intent.putExtra("school_id", String.valueOf(school.getId()));
                    startActivityForResult(intent, VIDEO_REQUEST_CODE);
                } else if (school.getConnect_type().equals("t_sys_group")) {
                    Intent intent = new Intent(context, OrgDetailNewActivity.class);
                    intent.putExtra("owner_id", school.getId() + "");
                    startActivityForResult(intent, VIDEO_REQUEST_CODE);
                }
                break;

            case R.id.school_item_enroll:
                showDjDialog();
                break;
            case R.id.school_item_consultation:
                getTeacherList();
                break;
        }
    }
    /**
     * Requests the consultation teachers for the linked school. CODE 0 shows the server message.
     * Any other code parses the data as a Teacher list and passes it to showTeachers with the
     * total from the response. A failure shows a generic loading error.
     */
    private void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school.getId() + "");
        params.put("newTag","y");
        HttpClient.request(ApiUrls.teacherListUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(final String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    List<Teacher> teachers = JsonUtils.fromJsonList(apiModel.getData().toString(), Teacher.class);
                    showTeachers(apiModel.getTotal(), teachers);
                }
            }
        }, params);
    }

    public void showTeachers(int total, List<Teacher> teachers) {
        // A new dialog is built only when none exists or the previous one is closed, so repeated
        // responses don't stack dialogs.
        if (teacherSchoolDialog == null || !teacherSchoolDialog.isShowing()) {
            teacherSchoolDialog = new TeacherListDialog(context, teachers, school.getId(), total);
            teacherSchoolDialog.show();
        }
    }

    /**
     * There are three outcomes. With no logged-in user, the login screen opens. When already
     * registered, a toast explains that. Otherwise a two-button dialog asks for confirmation, and
     * its right button calls djSchool with that dialog.
     */
    public void showDjDialog() {
        if (UserManager.getUser() == null) {//用户没有登陆，需要用户先登录
            startActivity(LoginActivity.class);
        } else if (isRegister) {//已经报名了，就不用再次报名了
            ToastUtils.show("您已经预报名，请勿重新提交");
        } else {
            // The dialog is shown before its texts and listeners are set.
            final DialogTwoBtn btn = new DialogTwoBtn(context,R.style.MyDialogStyleTop2);
            btn.show();
            btn.setLeft_btn("不,谢谢");
            btn.setRight_btn("我要报名");
            btn.setTipsVisible(false);
            btn.setMessage("报名后老师会主动与你联系,提供细心、周到的服务与指导");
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
     * Checks the login again at confirm time, because the user may have changed since the dialog
     * opened. It then posts the school and student ids to the enroll endpoint.
     */
    final void djSchool(final DialogTwoBtn btn) {

        final User user = UserManager.getUser();
        if (user == null) {
            startActivity(LoginActivity.class);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("school_id", school.getId() + "");
            params.put("student_id", user.getId() + "");
            HttpClient.request(ApiUrls.enrollUrl, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Logger.log(call.toString());
                    QToast.toast(context, R.string.failed_to_loading);
                }

                @Override
                public void onResponse(final String response) {
                    Logger.log(response.toString());
                    ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // CODE 0 shows the server message and leaves the registration state unchanged.
                    // Any other code counts as success: it sets isRegister and changes the label
                    // to "已报名".
                    if (apiModel.getCODE() == 0) {
                        QToast.toast(context, apiModel.getMsg());
                    } else {
                        QToast.toast(context, getString(R.string.dj_success));
                        isRegister = true;
                        isRegView.setText(isRegister?"已报名":"预报名");
                    }
                    // The dialog closes after any parsed response. On a network failure it stays
                    // open, so the user can confirm again.
                    btn.dismiss();
                }
            }, params);

        }
    }

    /**
     * Loads apiUrl plus "?id=" and the news id, so id 42 gives apiUrl?id=42, with headers built
     * from apiUrl. A WebViewHelper is then created for this activity and WebView.
     */
    public void refreshData() {
        Map<String, String> headers = HttpClient.buildHeaders(apiUrl);
        wv.loadUrl(apiUrl + "?id=" + news.getId(), headers);
        new WebViewHelper(this, wv, true);
    }

    /**
     * Copies every extra from data into a new intent for this screen. A null data launches it with
     * no extras.
     */
    public static void start(Context context, Intent data) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onPause() {
        // The null checks cover lifecycle calls that arrive while the bound WebView is absent.
        // Pausing the WebView stops its page work while the screen is hidden, and onResume
        // restarts it.
        if (wv != null) {
            wv.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (wv != null) {
            wv.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released along with
        // the activity.
        if (wv != null) {
            wv.destroy();
        }
        super.onDestroy();
    }

}
