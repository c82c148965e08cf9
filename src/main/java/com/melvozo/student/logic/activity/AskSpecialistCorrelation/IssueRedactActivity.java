/*
 * Lets a logged-in student write a question for one expert and submit it. initData reads the
 * expert and the price from the intent and wires the buttons. The next button checks the text and
 * the login, then createQuestion posts the question with the chosen type. On success the returned
 * question and order ids are kept in fields. A priced question goes to PaymentActivity and comes
 * back through onActivityResult, while a free one goes straight to openDetail, which shows the
 * question and closes this screen.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.XAskSpecialist.ClassType;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writing a question to one expert (extras "expert_id" and the answer price "buy_num"). The
 * question is created for that expert; a priced question is paid before its detail opens, a free
 * one opens its detail at once.
 */
public class IssueRedactActivity extends BaseActivity {

    /**
     * Request code that marks the payment result in onActivityResult; no other request is started
     * here.
     */
    private static final int REQUEST_CODE_PAY = 1001;

    private String expert_id;
    /**
     * Answer price parsed from "buy_num"; any value above zero sends the new question through
     * payment.
     */
    private double price;
    private String question_id;
    private String order_id;
    private EditText et_content;
    private RadioGroup rg_type;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_redact;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        expert_id = getIntent().getStringExtra("expert_id");
        try {
            // A missing extra makes parseDouble throw a NullPointerException, and text such as
            // "abc" throws a NumberFormatException; both are RuntimeExceptions, so either case
            // counts as free with price 0.
            price = Double.parseDouble(getIntent().getStringExtra("buy_num"));
        } catch (RuntimeException e) {
            price = 0;
        }
        et_content = (EditText) findViewById(R.id.et_content);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        ((TextView) findViewById(R.id.price)).setText(price > 0 ? getResources().getString(R.string.tiwen_text3, String.valueOf(price)) : "免费");
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    QToast.toast(context, "请输入您的问题");
                    return;
                }
                // The user is read only in initData, and createQuestion reads its id, account and
                // province, so this check must come first.
                if (user == null) {
                    QToast.toast(context, "请先登录");
                    return;
                }
                createQuestion(content);
            }
        });
    }

    /**
     * Maps the checked radio button to a ClassType by comparing view ids; when nothing is checked
     * (id -1) or no type matches, CLASS1's type is sent.
     */
    private String checkedType() {
        for (ClassType type : ClassType.values()) {
            if (type.getId() == rg_type.getCheckedRadioButtonId()) {
                return String.valueOf(type.getType());
            }
        }
        return String.valueOf(ClassType.CLASS1.getType());
    }

    final void createQuestion(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("question_type", checkedType());
        map.put("content", content);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("stu_province", user.getProvince());
        map.put("expert_id", expert_id);
        // The button stays disabled while the request runs, so a second tap cannot create a
        // duplicate question; both callbacks enable it again.
        findViewById(R.id.next).setEnabled(false);
        HttpClient.request(ApiUrls.CREATE_QUESTION, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                findViewById(R.id.next).setEnabled(true);
                QToast.toast(context, "网络异常，问题未提交，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                findViewById(R.id.next).setEnabled(true);
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Only CODE 1 counts as success. Another code shows the server message, and an
                // answer that cannot be parsed into ApiModel leaves the screen with no message.
                if (apiModel != null && apiModel.getCODE() == 1) {
                    JSONObject object = JSONObject.parseObject(apiModel.getData());
                    question_id = object.getString("question_id");
                    order_id = object.getString("order_id");
                    if (price > 0) {
                        PayGoods payGoods = new PayGoods();
                        payGoods.setGoodsId(object.getString("goods_code"));
                        // The order id is passed as the goods name, beside the goods code from the
                        // same answer.
                        payGoods.setGoodsName(order_id);
                        Intent intent = new Intent(IssueRedactActivity.this, PaymentActivity.class);
                        intent.putExtra("PayGoods", payGoods);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    } else {
                        openDetail();
                    }
                } else if (apiModel != null) {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Opens the question detail with the stored ids and finishes this editor, so Back from the
     * detail does not return to a question that is already created.
     */
    private void openDetail() {
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("question_id", question_id);
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment opens the detail; a cancelled or failed payment leaves the
        // student on this screen with the ids still stored.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            openDetail();
        }
    }
}
