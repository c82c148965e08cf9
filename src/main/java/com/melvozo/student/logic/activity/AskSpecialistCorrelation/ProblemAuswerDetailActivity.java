/*
 * Shows one expert answer to a student's question. initData reads the question id from the
 * launching intent, getAnswersDetail posts the student id and question id to the answer-detail
 * endpoint, and show fills the bound views from the parsed RecomProblemDetail. problemDetail keeps
 * the last loaded result so the rate button can build its Evaluate from it. After a confirmed
 * evaluation, onActivityResult hides that button and reloads the detail.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LabelHelper;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceListActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CustomerType;
import com.melvozo.student.logic.model.RecomProblemDetail;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 问题详情
 */
public class ProblemAuswerDetailActivity extends BaseActivity {
    /**
     * Request code that routes the evaluation screen's result back to onActivityResult; other
     * codes match no case and are ignored.
     */
    private static final int REQUEST_EVALUATE = 1001;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.text8)
    TextView text8;
    @Bind(R.id.text9)
    TextView text9;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.linear1)
    LinearLayout linear1;
    @Bind(R.id.linear2)
    LinearLayout linear2;
    @Bind(R.id.flowLayout1)
    FlowLayout flowLayout1;

    private String problem_id;//问题ID
    private User user=null;//当前用户

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_answer_detail;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        this.headbarTitle.setText("问答详情");
        problem_id = getIntent().getStringExtra("expert_problem_id");
        // An empty or missing id closes the screen before any request is made.
        if(TextUtils.isEmpty(problem_id)){
            finish();
        }else{
            //获取当前用户
            user = UserManager.getUser();
            // user is read first because the request sends the user's id as stu_id.
            getAnswersDetail();
        }
    }

    /**
     * One handler serves three ids; the binder attaches debounced listeners to the same three
     * views.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text9,R.id.text10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text9://评价
                Intent intent = new Intent(context, EvaluateActivity.class);
                // The Evaluate is built from the expert, order and answer ids of problemDetail, so
                // it depends on an earlier successful load.
                intent.putExtra("Evaluate", new Evaluate(String.valueOf(problemDetail.getExpert_id()), String.valueOf(problemDetail.getOrder_id()), String.valueOf(problemDetail.getAnswer_id())));
                startActivityForResult(intent, REQUEST_EVALUATE);
                break;
            case R.id.text10://客服
                Intent intent1 = new Intent(context, CustomerServiceListActivity.class);
                // Opens the customer-service list with a fixed consult type carrying a label, the
                // code "1" and an icon.
                intent1.putExtra("CustomerType", new CustomerType("服务咨询", "1",R.mipmap.fwzx));
                startActivity(intent1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_EVALUATE:
                // Only a confirmed result hides the button and refetches; a cancelled evaluation
                // leaves the screen as it was. Hiding first removes the button before the reload
                // returns.
                if (resultCode == RESULT_OK) {
                    text9.setVisibility(View.GONE);
                    getAnswersDetail();
                }
                break;
        }
    }

    /**
     * Assigned in onResponse before show runs; it stays null until the first successful load.
     */
    RecomProblemDetail problemDetail;

    final void show(RecomProblemDetail mProblemDetail) {
        // A null detail, from a missing or unparsable data field, closes the screen.
        if (mProblemDetail == null) {
            finish();
            return;
        }
        // The customer-service button is shown only when the question's stu_id equals the current
        // user's id.
        text10.setVisibility(mProblemDetail.getStu_id()== user.getId()?View.VISIBLE:View.GONE);
        text1.setText(mProblemDetail.getStu_name());
        text2.setText(mProblemDetail.getQuestion());
        ImageLoader.loadImage(mProblemDetail.getPhoto(),image1);
        text3.setText(mProblemDetail.getName());
        // An answer_id of 0 means no answer yet, so both answer sections are hidden. text6 then
        // shows one of two fixed messages: pay_status 2 gives the waiting message, and any other
        // value, for example 1, gives the not-paid message.
        if (mProblemDetail.getAnswer_id() == 0) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
            if (mProblemDetail.getPay_status() == 2) {
                text6.setText("耐心点，也许老师正在组织语言~~");
            } else {
                text6.setText("您还没有支付，老师无法回答~~");
            }
        } else {
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            text6.setText(mProblemDetail.getAnswer());
            text7.setText(String.valueOf(mProblemDetail.getLook_count()));
            text8.setText(String.valueOf(mProblemDetail.getPraise_count()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // create_time goes to Date(long), so it is read as epoch milliseconds and printed as
            // year-month-day in the device's default time zone.
            text5.setText(sdf.format(new Date(mProblemDetail.getCreate_time())));
            LabelHelper.showLabels(context, flowLayout1, mProblemDetail.getLabel());
            // is_evaluate equal to 1 hides the rate button; any other value shows it.
            text9.setVisibility(mProblemDetail.getIs_evaluate() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    private void getAnswersDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("question_id", problem_id);
        // The waiting dialog is dismissed in both callbacks, so it closes on success, on a server
        // error code and on a network failure.
        showWaitingDialog();
        HttpClient.request(ApiUrls.PROBLEM_ANSWER_DETAIL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Only CODE 1 is treated as success; any other code shows the server's message and
                // leaves the views unchanged.
                if (apiModel.getCODE() == 1) {
                    problemDetail = JsonUtils.fromJson(apiModel.getData(), RecomProblemDetail.class);
                    show(problemDetail);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
