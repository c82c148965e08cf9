/*
 * Shows the detail page for one service item. initData reads the intent extras, prepares the
 * header and WebView, shows a loading state and requests ORG_DETAIL with the item id and the
 * logged-in student's id. A successful reply is parsed into orgDetail, which fills in the logo,
 * name, address and sign-up label and loads the content URL into the WebView. click handles the
 * header and bottom-bar taps, and most of those actions do nothing until orgDetail is set. Sign-up
 * goes through a two-button dialog that sends users who are not logged in to LoginActivity and
 * otherwise posts ORG_SIGN_UP.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.organization.OrgDetailNewActivity;
import com.melvozo.student.logic.activity.organization.OrgTeacherListActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.OrgInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 详情:服务项目详情
 */
public class ServiceDetailActivity extends BaseActivity {


    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.iv_logo)
    RoundedImageView iv_logo;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;



    /**
     * Item id from the "id" extra; it is sent as "id" in both the detail request and the sign-up
     * request.
     */
    String id;
    private String owner_id;
    private String type;
    /**
     * Selects what a tap on ll_detail does; the values handled are "org_detail" and
     * "find_service".
     */
    private String from_where;
    /**
     * Stays null until a detail reply arrives with a non-zero CODE; the share, consult, sign-up
     * and find_service branches of click check it first.
     */
    OrgInfo orgDetail;
    private WebChromeClient chromeClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    /**
     * Image URL taken from the "image_real_path" extra and used only as the share image.
     */
    private String imageRealPath;

    @Override
    public void initData() {


        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        owner_id = intent.getStringExtra("owner_id");
        imageRealPath = intent.getStringExtra("image_real_path");
        from_where = intent.getStringExtra("from_where");
        // The header and WebView settings are applied before the request is sent, so they are
        // ready when the reply fills the page.
        initView();
        msv.showLoading(false);
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // A student who is not logged in is sent as an empty student_id. Otherwise the id is
        // turned into a string by concatenating it with "".
        params.put("student_id", user==null?"":user.getId()+"");
        HttpClient.request(ApiUrls.ORG_DETAIL, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On a network failure the status view shows the no-network state, and orgDetail
                // stays null.
                msv.showNoNetwork(false);

            }

            @Override
            public void onResponse(String responseInfo) {
                Logger.log(responseInfo.toString());
                ApiModel apiModel = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                // CODE 0 is handled as an error: the server message is toasted and nothing is
                // filled in. Any other code is parsed as a success.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    // The data part is turned back into a JSON string with toString and then
                    // parsed into OrgInfo.
                    orgDetail = JsonUtils.fromJson(apiModel.getData().toString(), OrgInfo.class);
                    showBaseInfo(orgDetail);
                    loadUrl(orgDetail);
                }
                // The content view is shown after both the error and the success branch.
                msv.showContent();
            }
        }, params);
    }

    private void initView() {
        headbar_title.setText("项目详情");
        // Reveals the right-hand header button, which the click handler uses for sharing.
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setVisibility(View.VISIBLE);
        initWebView();
    }
    private void initWebView() {
        final WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // JavaScript is turned off, so scripts in the loaded page do not run.
        setting.setJavaScriptEnabled(false);
    }

    /**
     * Treats the item's content field as a URL and loads it into the WebView with scroll bars
     * hidden. A WebViewHelper is then built for this activity and view, but the instance is not
     * kept.
     */
    final void loadUrl(OrgInfo ad) {
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        };
        //去除滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(ad.getContent());
        new WebViewHelper(this,webView);
    }

    final void showBaseInfo(OrgInfo ad) {
        ImageLoader.display(ad.getLogo(),iv_logo);
        // An is_regist value of 2 shows "已报名" (registered) and makes the label unclickable. A
        // value of 1 or any other value shows "报名" (sign up), but ll_sign_up opens the dialog only
        // for exactly 1.
        switch (ad.getIs_regist()){
            case 1:
                tv_sign_up.setText("报名");
                break;
            case 2:
                tv_sign_up.setText("已报名");
                tv_sign_up.setClickable(false);
                break;
            default:
                tv_sign_up.setText("报名");
                break;
        }
        tv_name.setText(ad.getName());
        tv_desc.setText(ad.getAddress());
    }


    /**
     * One handler serves all five views that the binder wires up, and it branches on the tapped
     * view's id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.ll_detail, R.id.ll_sign_up, R.id.ll_consult,R.id.headbar_right_container})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                //分享操作
                if (orgDetail == null) break;
                AppShareParam shareParam = new AppShareParam();
                shareParam.setTitle(orgDetail.getTitle());
                // The share text is fixed. share_url is used as both the install URL and the title
                // URL, and the image comes from the intent extra.
                shareParam.setText("择校通,帮您挑大学");
                shareParam.setInstallUrl(orgDetail.getShare_url());
                shareParam.setTitleUrl(orgDetail.getShare_url());
                shareParam.setImageUrl(imageRealPath);
                shareParam.setSiteUrl("http://www.edu-app.example/app/student/download.html");
                ShareHelper.share(context, shareParam);
                break;
            case R.id.ll_consult:
                if (orgDetail == null) break;
                Intent consult = new Intent();
                // The owner id comes from the fetched orgDetail and is passed as a string, not
                // taken from the intent's owner_id extra.
                consult.putExtra("owner_id", ""+orgDetail.getOwner_id());
                consult.putExtra("from_where", "org_detail");
                OrgTeacherListActivity.start(context, consult);
                break;
            case R.id.ll_sign_up:
                if (orgDetail == null) break;
                // Only an is_regist value of 1 opens the confirmation dialog. For example, an item
                // with value 2 shows the toast "不能重复报名" (cannot sign up twice).
                if (orgDetail.getIs_regist() == 1) {
                    showBaoMingDialog();
                } else {
                    QToast.makeText(context, "不能重复报名").show();
                }
                break;
            case R.id.ll_detail:
                // "org_detail" closes this page, "find_service" opens the owner's detail page once
                // orgDetail is loaded, and any other value does nothing.
                switch (from_where){
                    case "org_detail":
                        finish();
                        break;
                    case "find_service":
                        if (orgDetail == null) break;
                        Intent ownerInfo = new Intent();
                        ownerInfo.putExtra("owner_id", ""+orgDetail.getOwner_id());
                        OrgDetailNewActivity.start(context, ownerInfo);
                        break;
                }
                break;
            default:
                break;
        }

    }

    private void showBaoMingDialog() {
        // The dialog is shown first and then configured with its buttons, message and listeners.
        final DialogTwoBtn dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        dialog.show();
        dialog.setTipsVisible(false);
        dialog.setLeft_btn("不报了");
        dialog.setRight_btn("我要报名");
        dialog.setMessage("如果您想进一步了解该项目，请确认报名");
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button, "不报了" (not signing up), just closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = UserManager.getUser();
                // With no logged-in user, the login screen opens and the dialog stays open.
                if (user == null) {
                    LoginActivity.start(context, null);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("student_id", ""+user.getId());
                    HttpClient.request(ApiUrls.ORG_SIGN_UP, new HttpClient.ResponseCallback() {
                        @Override
                        public void onFailure(HttpCall request, IOException e) {

                        }

                        @Override
                        public void onResponse(String responseInfo) {
                            Logger.log(responseInfo.toString());
                            ApiModel apiModel = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                            // A CODE of 0 toasts the server message and leaves the dialog open.
                            // Any other code toasts the message, marks the label as registered and
                            // closes the dialog.
                            if (apiModel.getCODE() == 0) {
                                QToast.makeText(context, apiModel.getMsg()).show();
                            } else {
                                QToast.makeText(context, apiModel.getMsg()).show();
                                tv_sign_up.setText("已报名");
                                tv_sign_up.setClickable(false);
                                // orgDetail cannot be null here because the dialog opens only
                                // after the null check in click. Setting the value to 2 makes
                                // later sign-up taps show the toast for repeat sign-ups.
                                orgDetail.setIs_regist(2);
                                dialog.dismiss();
                            }
                        }
                    }, params);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView is destroyed before the activity's own teardown.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds an explicit intent for this activity and copies the caller's extras into it; a null
     * intent starts the activity with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, ServiceDetailActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
            context.startActivity(starter);
        }else{
            context.startActivity(starter);
        }
    }
}
