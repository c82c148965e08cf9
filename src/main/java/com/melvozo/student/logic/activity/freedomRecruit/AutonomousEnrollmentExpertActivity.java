/*
 * Shows a banner and a list of self-admission experts. prepare finds the list and adds a header
 * row. initData then sets the title, puts the status view into loading, attaches an adapter and
 * starts two independent requests. initBaoKaoZhuangJia fetches the banner and keeps it so a tap
 * can open its link in WebViewActivity. getExpert fetches the experts for the logged-in user's
 * province and appends them to the adapter. Tapping an expert opens login when nobody is logged
 * in, and the teacher detail screen otherwise.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.organization.TeacherDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BanKaoZhuanJia;
import com.melvozo.student.logic.model.OrgDetail;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自主招生专家
 */
public class AutonomousEnrollmentExpertActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomous_enrollment_expert;
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.bankaozhuanjia_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.bankaozhuanjia_img:
                // The banner can be tapped before its request returns or after that request fails.
                // In those cases banKaoZhuanJia is null or has no link, and the tap is ignored.
                if (banKaoZhuanJia != null && !TextUtils.isEmpty(banKaoZhuanJia.getLink())) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    WebObject webObject = new WebObject();
                    webObject.setUrl(banKaoZhuanJia.getLink());
                    intent.putExtra(WebObject.TAG, webObject);
                    startActivity(intent);
                }
                break;
        }
    }

    @Bind(R.id.headbar_title)
    TextView titleView; //标题
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.bankaozhuanjia_img)
    ImageView headImageView;

    @Override
    protected void prepare() {
        // initData sets the adapter and click listener on this list, so prepare has to have run
        // first.
        listView = (ListView) findViewById(R.id.listview);
        View waiHead = View.inflate(context, R.layout.org_teacher_list_header, null);
        // The added header takes position 0, which shifts every teacher row down by one position.
        listView.addHeaderView(waiHead);

    }

    private ListView listView;
    private User user;
    QuickAdapter<OrgTeacher> adapter;
    /**
     * This stays null until the banner request succeeds; onClick checks it before using its link.
     */
    BanKaoZhuanJia banKaoZhuanJia;

    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getUser();
        }
        titleView.setText("自主招生专家");

        // The loading state lasts until getExpert's request ends: a failure shows the no-network
        // view, and a parsed response ends in the content view.
        msv.showLoading(true);

        //专家列表
        adapter = new QuickAdapter<OrgTeacher>(this.context, R.layout.org_detail_teacher_item) {
            @Override
            protected void convert(QuickViewHolder helper, OrgTeacher item, int position) {
                helper.setText(R.id.tv_name, (CharSequence) item.getName());
                helper.setText(R.id.tv_desc, (CharSequence) item.getRemark());
                helper.setImageUrl(R.id.iv_logo, item.getPhotoRealPath());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A teacher at adapter index i sits at list position i + 1. So tapping the first
                // teacher gives position 1, which maps to adapter item 0.
                if (position == 0) {//点击了头部
                    return;
                }
                //判断是否登录
                if (UserManager.getUser() == null) {//未登录
                    LoginActivity.start(context, null);
                } else {
                    Intent intent = new Intent();
                    //把当前老师传递过去
                    intent.putExtra("teacher", (Parcelable) adapter.getItem(position - 1));
                    intent.putExtra("from_where", "bao_kao_zhuan_jia");
                    TeacherDetailActivity.start(context, intent);
                }
            }
        });

        //报考专家图片
        initBaoKaoZhuangJia();

        //获取专家列表
        getExpert();


    }

    /**
     * 报考专家图片
     */
    private void initBaoKaoZhuangJia() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");//自主招生专家
        // A failed banner request is ignored: the image keeps whatever the layout shows, and taps
        // on it do nothing.
        HttpClient.requestWithParams(ApiUrls.EXPERT_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String ret) {
                ApiModel result = JsonUtils.fromJson(ret, ApiModel.class);
                // Only CODE 1 counts as success here, while getExpert treats only CODE 0 as
                // failure.
                if (result.getCODE() == 1) {

                    banKaoZhuanJia = JsonUtils.fromJson(result.getData().toString(), BanKaoZhuanJia.class);
                    if (banKaoZhuanJia != null) {
                        ImageLoader.display(banKaoZhuanJia.getImg(), headImageView);
                    }
                }
            }
        }, params);
    }

    /**
     * 获取专家列表
     */
    private void getExpert() {
        // The user is read again here. When nobody is logged in, the province parameter is sent as
        // an empty string.
        user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("province", user == null ? "" : user.getProvince());
        params.put("type", "2");
        HttpClient.requestWithParams(ApiUrls.EXPERT_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                msv.showNoNetwork(false);
            }

            @Override
            public void onResponse(String ret) {
                ApiModel apiModel = JsonUtils.fromJson(ret.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show(); // 请求失败,提示错误信息
                    msv.showError(false);
                } else {
                    OrgDetail orgDetail = JsonUtils.fromJson(apiModel.getData().toString(), OrgDetail.class);
                    List<OrgTeacher> teacherList = orgDetail.getUserList();
                    // The teachers are appended to the adapter, not swapped in; the list is loaded
                    // only once, from initData.
                    adapter.addAll(teacherList);
                }
                // This runs after either branch of the CODE check, so every parsed response ends
                // with the content view shown.
                msv.showContent();
            }
        }, params);
    }
}
