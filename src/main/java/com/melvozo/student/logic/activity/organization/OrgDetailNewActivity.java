/*
 * Shows an organization's detail page: header info, up to two services, up to two teachers and a
 * web-based summary, all filled from a single ORG_DETAIL request made in initData. The parsed
 * OrgDetail is kept in a field that the follow toggle and the dial dialog read afterwards, so both
 * need the request to have succeeded first. Following and unfollowing post to COLLECT or
 * CANCEL_COLLECT and then update the label and the cached is_collection flag together, so the next
 * tap sends the opposite request. The see-more rows and the static start helper open the related
 * list or detail screens with an "org_detail" from_where extra.
 */
package com.melvozo.student.logic.activity.organization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.scrollview.RangScrollView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.other.FindServiceActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OrgDetail;
import com.melvozo.student.logic.model.OrgNameInfo;
import com.melvozo.student.logic.model.OrgService;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgDetailNewActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound below, since each field is looked up by that
        // id.
        return R.layout.activity_org_detail_new;
    }

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.ll_services)
    LinearLayout ll_services;
    @Bind(R.id.ll_teachers)
    LinearLayout ll_teachers;
    @Bind(R.id.ll_summary)
    LinearLayout ll_summary;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.ll_services_see_more)
    LinearLayout services_see_more;
    @Bind(R.id.tv_org_name)
    TextView tv_org_name;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.srv)
    RangScrollView srv;
    @Bind(R.id.ll_teachers_see_more)
    LinearLayout teachers_see_more;
    @Bind(R.id.headbar_right_btn_container)
    LinearLayout headbar_right_btn_container;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.iv_sch_logo)
    CircleImageView iv_sch_logo;
    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.content_concern)
    CheckedTextView content_concern;

    /**
     * Organization id read from the launching intent, and reused as item_id by the follow calls
     * and by the see-more launches; it stays null if start was called with no extras.
     */
    private String owner_id;
    /**
     * Logged-in user whose id is sent as stu_id with every request; loaded lazily in initData.
     */
    private User user;
    @Override
    public void initData() {

        // The user is read only if not already held, so a repeat call keeps the first user.
        if(user == null){
            user = UserManager.getUser();
        }
        // With no logged-in user the login screen opens and nothing is requested, so orgDetail
        // stays null and the follow toggle does nothing.
        if(user == null){
            LoginActivity.start(context, null);
            return;
        }
        owner_id = getIntent().getStringExtra("owner_id");
        initView();

        // The loading state stays until one of the callbacks below switches to the content or
        // no-network view.
        msv.showLoading(false);
        Map<String,String> map = new HashMap<>();
        map.put("owner_id",owner_id);
        map.put("stu_id",String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.ORG_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                msv.showNoNetwork(false);
            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(),ApiModel.class);
                // CODE 0 marks a failed request whose msg is shown as a toast; any other code
                // carries the detail JSON in data.
                if(model.getCODE() == 0){
                    QToast.makeText(context,model.getMsg()).show();
                }
                else {
                    // orgDetail is assigned before the sections are drawn so that click handlers
                    // set up during drawing can already read it.
                    orgDetail = JsonUtils.fromJson(model.getData().toString(),OrgDetail.class);
                    showTopInfo(orgDetail);
                    showServices(orgDetail);
                    showTeachers(orgDetail);
                    showSummary(orgDetail);
                }
                // The content view is shown on both branches, so a failed code still leaves the
                // (possibly empty) content visible.
                msv.showContent();
            }
        },map);
    }

    /**
     * The parameter shadows the field of the same name; both hold the same object when called from
     * initData.
     */
    final void showSummary(OrgDetail orgDetail){

        // Images load automatically from KitKat on and stay off on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }else{
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //排版适应屏幕
        // Wide viewport together with overview mode scales the page out to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        mWebSettings.setUseWideViewPort(true); // 自适应屏幕
        mWebSettings.setSaveFormData(true);
        // JavaScript stays off, so only static markup of the summary page renders.
        mWebSettings.setJavaScriptEnabled(false);
        mWebSettings.setDisplayZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false); // 水平
        webView.setVerticalScrollBarEnabled(false); // 垂直
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // Links tapped inside the summary are loaded in this same WebView rather than an external
        // browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Fully transparent ARGB, so the layout behind the WebView shows through.
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webView.loadUrl(orgDetail.getGroupUrl());

    }

    /**
     * At most two teachers are drawn; see-more appears when there are two or more. For example 5
     * teachers draw 2 with see-more shown, 1 draws 1 with it hidden, and null or empty hides the
     * whole section.
     */
    final void showTeachers(final OrgDetail orgDetail){
        final List<OrgTeacher> userList = orgDetail.getUserList();
        if(userList!=null && userList.size() >= 2){
            teachers_see_more.setVisibility(View.VISIBLE);
        }else{
            teachers_see_more.setVisibility(View.GONE);
        }
        if(userList!=null && userList.size()!=0){
            // Equivalent to min(size, 2).
            int index = userList.size()>=2?2:userList.size();
            for(int i = 0 ; i<index; i++){
                final OrgTeacher orgTeacher = orgDetail.getUserList().get(i);
                View view = View.inflate(context, R.layout.org_detail_teacher_item,null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The whole OrgTeacher goes in as an extra, so it must be a Parcelable or
                        // Serializable type.
                        intent.putExtra("teacher",orgTeacher);
                        intent.putExtra("from_where","org_detail");
                        TeacherDetailActivity.start(context,intent);
                    }
                });
                ImageView iv_logo = (ImageView)view.findViewById(R.id.iv_logo);
                TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
                TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);

                tv_name.setText(orgTeacher.getName());
                tv_desc.setText(orgTeacher.getRemark());

                ImageLoader.display(orgTeacher.getPhotoRealPath(),iv_logo);
                // Each row goes before the current last child; because the count is re-read each
                // time, rows keep list order.
                ll_teachers.addView(view,ll_teachers.getChildCount()-1);
            }
        }else
            ll_teachers.setVisibility(View.GONE);
    }

    /**
     * Same two-item limit and see-more rule as the teacher section, using the shared service-item
     * layout with its tag row hidden.
     */
    final void showServices(OrgDetail orgDetail){

        final List<OrgService> productList = orgDetail.getProductList();
        if(productList!=null && productList.size() >= 2){
            services_see_more.setVisibility(View.VISIBLE);
        }else{
            services_see_more.setVisibility(View.GONE);
        }
        if(productList!=null && productList.size()!=0){
            int index = productList.size()>=2?2:productList.size();
            for(int i = 0 ; i< index ; i++){
                final OrgService orgService = productList.get(i);
                View view = View.inflate(context, com.melvozo.student.R.layout.find_service_item,null);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("from_where","org_detail");
                        // Ids are sent as strings by concatenating with an empty string.
                        intent.putExtra("id",""+orgService.getId());
                        intent.putExtra("owner_id",""+orgService.getOwner_id());
                        intent.putExtra("image_real_path",orgService.getImageRealPath());
                        ServiceDetailActivity.start(context,intent);
                    }
                });
                ImageView iv_logo = (ImageView)view.findViewById(com.melvozo.student.R.id.iv_logo);
                TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);
                LinearLayout ll_tag = (LinearLayout)view.findViewById(R.id.ll_tag);

                ImageLoader.display(orgService.getImageRealPath(),iv_logo);
                tv_desc.setText(orgService.getTitle());
                tv_desc.setMaxLines(3);
                ll_tag.setVisibility(View.GONE);

                // Inserting at getChildCount()-2 places rows before the last two children. With 3
                // children at first, the first row goes to index 1 and the second to index 2,
                // since the count is now 4, so order is kept.
                ll_services.addView(view,ll_services.getChildCount()-2);
            }
        }else
            ll_services.setVisibility(View.GONE);

    }

    /**
     * Reads sysGroup without a null check, so the detail response must include it.
     */
    final void showTopInfo(OrgDetail orgDetail){

        final OrgNameInfo orgNameInfo = orgDetail.getSysGroup();
        tv_org_name.setText(orgNameInfo.getName());
        tv_address.setText(orgNameInfo.getAddress());
        ImageLoader.display(orgNameInfo.getLogoRealPath(),iv_sch_logo);
        ImageLoader.display(orgNameInfo.getImageBgRealPath(),iv_background);
        // Only the value 1 counts as followed; any other value shows the unfollowed label and
        // colour.
        boolean isChecked = orgDetail.getIs_collection() == 1;
        content_concern.setChecked(isChecked);
        if(isChecked){
            content_concern.setText("已关注");
            content_concern.setTextColor(ContextCompat.getColor(context,R.color.tv_color6));
        }else{
            content_concern.setText("关注");
            content_concern.setTextColor(ContextCompat.getColor(context,R.color.indicator_selected));
        }

    }


    /**
     * The header's right button, which opens the dial dialog, starts hidden.
     */
    private void initView(){

        headbar_right_btn_container.setVisibility(View.GONE);
    }

    @OnClick({R.id.headbar_left_btn_container,R.id.ll_services_see_more,R.id.ll_teachers_see_more,R.id.headbar_right_btn_container,R.id.content_concern})
    public void click(View view){
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                showDailDialog();
                break;
            case R.id.content_concern:
                // Taps before the detail has loaded are ignored; the cached is_collection flag
                // decides which request to send.
                if (orgDetail != null) {
                    if(orgDetail.getIs_collection() == 1){
                        cancelCollectSchool();
                    }
                    else {
                        collectSchool();
                    }
                }
                break;
            case R.id.ll_services_see_more:
                    // Empty type and adType with the owner_id narrow the service list to this
                    // organization.
                    Intent intent = new Intent();
                    intent.putExtra("type","");
                    intent.putExtra("adType","");
                    intent.putExtra("owner_id",owner_id);
                    intent.putExtra("from_where","org_detail");
                    FindServiceActivity.start(context,intent);
                break;
            case R.id.ll_teachers_see_more:
                Intent intent1 = new Intent();
                intent1.putExtra("owner_id",""+owner_id);
                intent1.putExtra("from_where","org_detail");
                OrgTeacherListActivity.start(context,intent1);
                break;
            default:
                break;
        }
    }

    /**
     * On a nonzero CODE the label, check state, colour and cached flag are all reset to unfollowed
     * so they match; on CODE 0 the server message is toasted and nothing changes. Network failure
     * is silently ignored.
     */
    private void cancelCollectSchool() {
        Map<String,String> map = new HashMap<>();
        map.put("item_id",owner_id);
        map.put("stu_id",String.valueOf(user.getId()));
        // Same item_type value as collectSchool, so both calls refer to the same kind of item.
        map.put("item_type","13");

        HttpClient.post(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(),ApiModel.class);
                if(model.getCODE() == 0){
                    QToast.makeText(context,model.getMsg()).show();
                }
                else {
                    content_concern.setChecked(false);
                    content_concern.setText("关注");
                    content_concern.setTextColor(ContextCompat.getColor(context, R.color.indicator_selected));
                    orgDetail.setIs_collection(0);
                    QToast.toast(context,"已取消对该机构的关注");
                }
            }
        }, map);
    }

    /**
     * Only a nonzero CODE switches the view and cached flag to followed; CODE 0 and network
     * failure leave the state unchanged with no message.
     */
    private void collectSchool() {
        Map<String,String> map = new HashMap<>();
        map.put("item_id",owner_id);
        map.put("stu_id",String.valueOf(user.getId()));
        map.put("item_type","13");

        HttpClient.post(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }
            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(),ApiModel.class);
                if(model.getCODE() != 0){
                    content_concern.setChecked(true);
                    content_concern.setText("已关注");
                    content_concern.setTextColor(ContextCompat.getColor(context,R.color.tv_color6));
                    orgDetail.setIs_collection(1);
                }
            }
        }, map);
    }

    /**
     * Both the message and the dial intent read the phone from sysGroup, so orgDetail must be
     * loaded before this runs.
     */
    private void showDailDialog() {
        final DialogTwoBtn btn = new DialogTwoBtn(context,R.style.MyDialogStyleTop2);
        btn.show();
        btn.setTipsVisible(false);
        btn.setMessage("是否拨打电话\n" + orgDetail.getSysGroup().getPhone());

        btn.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });
        btn.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only pre-fills the dialer with the tel: number, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orgDetail.getSysGroup().getPhone()));
                startActivity(intent);
                btn.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing child views before destroy releases the WebView once the activity is torn down.
        if(webView != null){
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Null until the detail request succeeds; the follow callbacks update its is_collection so
     * later taps choose the right request.
     */
    OrgDetail orgDetail;
    /**
     * Copies every extra of the given intent, such as owner_id, onto an intent aimed at this
     * activity; a null intent starts it with no extras.
     */
    public static void start(Context context, Intent intent){
        Intent starter = new Intent(context,OrgDetailNewActivity.class);
        if(intent!=null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }


}
