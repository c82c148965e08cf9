/*
 * Shows how many colleges fall into three tiers (sprint, suit and guaranteed) and lets the user
 * open one tier's list or share the result. initData reads the "num" extra and chooses one of two
 * requests: a condition-based query built from a parcelable model, or a query based on the
 * logged-in student's id and province. Either callback stores the parsed CollegeResult in mResult,
 * writes the three counts and hides the tier rows when all three counts are zero. onClick and
 * beginShare both read mResult, so a click that comes before a successful response only shows a
 * toast or does nothing.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.AcpactiyCollegeModel;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.CollegeResult;
import com.melvozo.student.logic.model.CollegeStyle;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选校结果(艺术院校模块)
 */

public class ChoiceSchoolResultActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv_textView1)
    TextView tv_textView1;
    @Bind(R.id.tv_textView2)
    TextView tv_textView2;
    @Bind(R.id.tv_textView3)
    TextView tv_textView3;

    /**
     * num picks the query mode; major and key are only forwarded to the detail screen. Outside
     * mode "1" they are never read from the intent and are forwarded as null.
     */
    private String num, major, key;
    private User mUser;
    private AcpactiyCollegeModel mModel = null;
    /**
     * Null until a response with CODE 1 arrives; it is the only state shared between the request
     * callbacks, onClick and beginShare.
     */
    CollegeResult mResult = null;
    private CollegeStyle mStyle = null;
    private List<CollegeResult> mResultList = null;
    private List<CollegeResult.GuaranteedBean> mList = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_school;
    }

    @Override
    public void initData() {
        // The user is fetched from UserManager only when no user is already cached on this
        // instance.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }
        if (mUser == null) {
            // Starting the login screen does not end this method. The student query below returns
            // early with no user, while the mode "1" query builds its request only from mModel.
            LoginActivity.start(context, null);
        }
        num = getIntent().getStringExtra("num");
        // Comparing from the literal keeps a missing extra (null num) from throwing; any value
        // other than "1", including null, takes the student-based branch.
        if ("1".equals(num)) {
            mModel = (AcpactiyCollegeModel) getIntent().getParcelableExtra(AcpactiyCollegeModel.TAG);
            major = getIntent().getStringExtra("major1");
            key = getIntent().getStringExtra("key");
            // Without the parcelable model, the title is not set, the share button stays in its
            // layout state and no request is sent.
            if (mModel != null) {
                headbar_title.setText("选校结果");
                headbar_right_container.setVisibility(View.VISIBLE);
                getResult();
            }
        }else {
            headbar_title.setText("选校结果");
            headbar_right_container.setVisibility(View.VISIBLE);
            getResult1();
        }
    }

    /**
     * Queries by student id and the student's province only, so it needs a logged-in user and
     * nothing from the intent.
     */
    private void getResult1(){
        // 未登录时无法按考生信息查询
        if (mUser == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(mUser.getId()));
        map.put("stu_addr", mUser.getProvince());//考生所在地
        HttpClient.request(ApiUrls.CHOICE_RESULT_BY_STUDENT, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 1 means success; any other code shows the server's message and leaves
                // mResult as it was.
                if (model.getCODE() == 1) {
                    mResult = JsonUtils.fromJson(model.getData().toString(), CollegeResult.class);
                    // The conditional yields the size unchanged either way; for example, a sprint
                    // size of 5 becomes "5", is formatted into college_text and is rendered as
                    // HTML.
                    textView1.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getSprintSize() == 0 ? 0 : mResult.getSprintSize()))));
                    textView2.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getSuitSize() == 0 ? 0 : mResult.getSuitSize()))));
                    textView3.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getGuaranteedSize() == 0 ? 0 : mResult.getGuaranteedSize()))));
                    // The six tier views are hidden only when all three counts are zero. If any
                    // count is nonzero, all of them stay visible, and tapping an empty tier later
                    // shows a toast instead.
                    if (mResult.getSprintSize() == 0 && mResult.getSuitSize() == 0 && mResult.getGuaranteedSize() == 0) {
                        tv1.setVisibility(View.GONE);
                        tv_textView1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv_textView2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv_textView3.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Builds eight form fields from mModel. A null school address or major is sent as an empty
     * string, stu_addr is sent as it is, and the numeric fields are turned into text with
     * String.valueOf.
     */
    private void getResult() {
        Map<String, String> map = new HashMap<>();
        map.put("stu_addr", mModel.getStuAddr());//考生所在地
        map.put("school_addr", mModel.getSchoolAddr() == null ? "" : mModel.getSchoolAddr());//学校所在地
        map.put("major", mModel.getMajor() == null ? "" : mModel.getMajor());//专业
        map.put("school_type", String.valueOf(mModel.getSchoolType()));//学校类型
        map.put("enroll_rule", String.valueOf(mModel.getEnrollRule()));//录取规则
        map.put("culture_score", String.valueOf(mModel.getCultureScore()));//文化课分数
        map.put("major_score", String.valueOf(mModel.getMajorScore()));//专业分数
        map.put("stu_id", String.valueOf(mModel.getStuId()));//学生id
        HttpClient.request(ApiUrls.CHOICE_RESULT_BY_CONDITIONS, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Same handling of the response as the student-based query, so a change to one
                // callback usually needs the same change in the other.
                if (model.getCODE() == 1) {
                    mResult = JsonUtils.fromJson(model.getData().toString(), CollegeResult.class);
                    textView1.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getSprintSize() == 0 ? 0 : mResult.getSprintSize()))));
                    textView2.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getSuitSize() == 0 ? 0 : mResult.getSuitSize()))));
                    textView3.setText(Html.fromHtml(getResources().getString(R.string.college_text, String.valueOf(mResult.getGuaranteedSize() == 0 ? 0 : mResult.getGuaranteedSize()))));
                    if (mResult.getSprintSize() == 0 && mResult.getSuitSize() == 0 && mResult.getGuaranteedSize() == 0) {
                        tv1.setVisibility(View.GONE);
                        tv_textView1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv_textView2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv_textView3.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Each of these ids is wired by the generated binder through a debouncing listener, so fast
     * repeated taps do not start the same screen twice.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_textView1, R.id.tv_textView2, R.id.tv_textView3, R.id.headbar_right_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                beginShare();
                break;
            case R.id.tv_textView1:
                // The tier number "1" to "3" tells CollegeResultActivity which of the three lists
                // inside the full mResult to show. A tier opens only when its count is above zero.
                if (mResult != null && mResult.getSprintSize() != 0) {
                    Intent intent = new Intent(ChoiceSchoolResultActivity.this, CollegeResultActivity.class);
                    intent.putExtra("num", "1");
                    intent.putExtra("major1", major);
                    intent.putExtra("key", key);
                    intent.putExtra(CollegeResult.TAG, mResult);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无选校结果！");
                }
                break;
            case R.id.tv_textView2:
                // Tier "2" uses the suit count for its check.
                if (mResult != null && mResult.getSuitSize() != 0) {
                    Intent intent = new Intent(ChoiceSchoolResultActivity.this, CollegeResultActivity.class);
                    intent.putExtra("num", "2");
                    intent.putExtra("major1", major);
                    intent.putExtra("key", key);
                    intent.putExtra(CollegeResult.TAG, mResult);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无选校结果！");
                }
                break;
            case R.id.tv_textView3:
                // Tier "3" uses the guaranteed count for its check; the extras are the same as for
                // the other tiers, only added in a different order.
                if (mResult != null && mResult.getGuaranteedSize() != 0) {
                    Intent intent = new Intent(ChoiceSchoolResultActivity.this, CollegeResultActivity.class);
                    intent.putExtra("num", "3");
                    intent.putExtra("key", key);
                    intent.putExtra("major1", major);
                    intent.putExtra(CollegeResult.TAG, mResult);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无选校结果！");
                }
                break;

        }
    }

    /**
     * Shares the loaded result through ShareHelper and does nothing until mResult exists.
     */
    private void beginShare() {
        // 结果尚未返回时没有可分享的内容
        if (mResult == null) {
            return;
        }
        AppShareParam param = new AppShareParam();
        param.setTitle(mResult.getShareTitle());
        // TextUtils.isEmpty treats both null and "" as empty, so a fixed fallback text is used
        // when the server sends no second title.
        param.setText(TextUtils.isEmpty(mResult.getShareSecondTitle()) ? "择校通，帮你挑大学" : mResult.getShareSecondTitle());
        // The same share URL is used both as the install link and as the title link.
        param.setInstallUrl(mResult.getShareUrl());
        param.setTitleUrl(mResult.getShareUrl());
        param.setImageUrl(mResult.getShareImg());
        // The site link is a fixed download page rather than a value taken from the result.
        param.setSiteUrl("http://www.campus-app.example/app/student/download.html");
        ShareHelper.share(context, param);
    }
}
