/*
 * Shows one paid question order and lets the user pay for it or reach customer service. initData
 * takes the question id from the intent and the current user, then getOrderDetail posts both to
 * the order detail endpoint; a successful reply is parsed into problemDetail and drawn by show.
 * The role comes from comparing the user's id with the order's student id: the asker sees their
 * own order, and anyone else sees a prompt to pay to watch. After a payment succeeds, the asker
 * reloads the order, while a watcher moves on to the answer screen. The click and result handlers
 * both read user and problemDetail.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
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
import java.util.HashMap;
import java.util.Map;

/**
 * 问题订单详情，区分提问者与围观者
 */
public class ProblemOrderDetailActivity extends BaseActivity {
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
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.text11)
    TextView text11;

    /**
     * Ties the PaymentActivity result back to onActivityResult; only this code together with
     * RESULT_OK leads to a reload or a redirect.
     */
    private static final int REQUEST_CODE_PAY = 1001;

    private User user = null;

    /**
     * Read from the "expert_problem_id" extra, sent to the server as question_id and passed on
     * unchanged to the answer screen.
     */
    private String problem_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_order_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        problem_id = intent.getStringExtra("expert_problem_id");
        // TextUtils.isEmpty is true for both null and "", so an intent without an id closes the
        // screen before any request is made.
        if (TextUtils.isEmpty(problem_id)) {
            finish();
            return;
        }
        user = UserManager.getCurrentUser();
        getOrderDetail();
    }

    /**
     * Assigned only when the server replies with CODE 1; the pay click and the payment result both
     * choose their branch from its student id.
     */
    RecomProblemDetail problemDetail;

    @OnClick({R.id.headbar_left_btn_container, R.id.text10, R.id.text11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text10:
                Intent intent = new Intent(context, CustomerServiceListActivity.class);
                // Opens the customer service list with a preset consulting category and its icon.
                CustomerType model = new CustomerType("服务咨询", "1", R.mipmap.fwzx);
                intent.putExtra("CustomerType", model);
                startActivity(intent);
                break;
            case R.id.text11:
                PayGoods payGoods = new PayGoods();
                // The asker pays with the order's own order_id and goods_code, and anyone else
                // pays with the look_ pair; the numeric order id is turned into a string to serve
                // as the goods name.
                if (user.getId() == problemDetail.getStu_id()) {
                    payGoods.setGoodsName(String.valueOf(problemDetail.getOrder_id()));
                    payGoods.setGoodsId(problemDetail.getGoods_code());
                } else {
                    payGoods.setGoodsName(String.valueOf(problemDetail.getLook_order_id()));
                    payGoods.setGoodsId(problemDetail.getLook_goods_code());
                }

                Intent intent_pay = new Intent(context, PaymentActivity.class);
                intent_pay.putExtra("PayGoods", payGoods);
                // Started for a result so that onActivityResult can react once payment finishes.
                startActivityForResult(intent_pay, REQUEST_CODE_PAY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            // Reloading lets show see the new pay_status and hide the pay button; a watcher is
            // sent to the answer screen instead, and finish removes this screen from the back
            // stack.
            if (user.getId() == problemDetail.getStu_id()) {
                getOrderDetail();
            } else {
                Intent intent = new Intent(context, ProblemAuswerDetailActivity.class);
                intent.putExtra("expert_problem_id", problem_id);
                startActivity(intent);

                finish();
            }
        }
    }

    final void show(RecomProblemDetail problemDetail) {
        // A reply whose data parses to null leaves nothing to show, so the screen closes.
        if (problemDetail == null) {
            finish();
            return;
        }
        text1.setText(problemDetail.getStu_name());
        text2.setText(problemDetail.getQuestion());
        ImageLoader.display(problemDetail.getPhoto(), image1);

        text3.setText(problemDetail.getName());

        if (problemDetail.getStu_id() == user.getId()) {
            headbarTitle.setText("提问详情");
            // A pay_status of 2 counts as paid: 2 shows the waiting message and hides the pay
            // button, while any other value shows the unpaid message and shows the button.
            if (problemDetail.getPay_status() == 2) {
                text6.setText("耐心点，也许老师正在组织语言~~");
                text11.setVisibility(View.GONE);
            } else {
                text6.setText("您还没有支付，老师无法回答~~");
                text11.setVisibility(View.VISIBLE);
            }
        } else {
            // For a watcher, pay_status is never checked and the pay button is always shown.
            headbarTitle.setText("围观详情");
            text6.setText("您还没有支付，无法围观老师回答~~");
            text11.setVisibility(View.VISIBLE);
        }
    }

    private void getOrderDetail() {
        Map<String, String> body = new HashMap<>();
        body.put("question_id", problem_id);
        // The user id is sent along with the question, which lets the server answer for this user.
        body.put("student_id", String.valueOf(user.getId()));
        // The dialog is closed in onResponse once the reply arrives, or in onFailure.
        showWaitingDialog();
        LoadingHelper.getInstance().show(ApiUrls.PROBLEM_ORDER_DETAIL);
        HttpClient.post(ApiUrls.PROBLEM_ORDER_DETAIL, body, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // On a network failure only a toast appears, and the views and problemDetail stay
                // as they were.
                dissWaitingDialog();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // A CODE of 1 marks success; any other code shows the server's message and leaves
                // the earlier detail in place.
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
