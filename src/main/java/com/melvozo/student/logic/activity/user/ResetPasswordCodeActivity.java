/*
 * Collects a phone number and SMS code for either the register flow or the password-reset flow,
 * chosen by the request code inside the LRegister extra. The timer view asks the server to send a
 * code, and the server's has_regist flag decides whether the number fits the flow. Submit checks
 * the code and hands the number and code on. Both requests read the phone field, which onClick
 * refreshes from the input just before calling them, and each closes the waiting dialog it opened
 * on every outcome.
 */
package com.melvozo.student.logic.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * First step of registration (request code 10005) and of password reset (10006): the phone number
 * and its SMS code. A checked code goes on with the number to ResetPasswordActivity in "LRegister".
 */
public class ResetPasswordCodeActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_phone)
    ClearEditText et_phone;
    @Bind(R.id.et_code)
    ClearEditText et_code;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.ly_tip)
    LinearLayout lyTip;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    /**
     * Carries the flow's title and request code in, and the verified number and code out; initData
     * must have set it before either request runs.
     */
    LRegister lRegister = null;
    /**
     * Normalised number from the latest click, shared with getCode and checkCode.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password_code;
    }

    @Override
    public void initData() {
        lRegister = getIntent().getParcelableExtra("LRegister");
        // Without the extra there is no flow to run, so the screen closes and the title is left
        // unset.
        if (lRegister == null) {
            finish();
        } else {
            headbar_title.setText(lRegister.getTitle());
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_time, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.tv_time://获取验证码
                // Only spaces are stripped, so "138 0000 0000" becomes "13800000000" before
                // validation; other separators remain.
                phone = et_phone.getText().toString().replaceAll(" ", "");
                if (!PhoneUtils.isPhone(phone)) {
                    QToast.toast(context, "请输入正确的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.submit://下一步
                phone = et_phone.getText().toString().replaceAll(" ", "");
                // The code is only trimmed and checked for being non-empty; whether it matches is
                // left to the server.
                String code = et_code.getText().toString().trim();
                if (!PhoneUtils.isPhone(phone)) {
                    QToast.toast(context, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    QToast.toast(context, "请输入短信验证码");
                } else {
                    checkCode(code);
                }
                break;
        }
    }

    /**
     * 发送验证码：1 注册，2 找回密码。注册要求号码未注册，找回密码要求号码已注册。
     */
    private void getCode() {
        hideInputMethod();
        showWaitingDialog();
        // 10005 selects registration (path suffix /1); every other request code is treated as
        // password reset (/2).
        final boolean register = lRegister.getRequestCode() == 10005;
        HttpClient.request(ApiUrls.SEND_SMS_CODE + "/" + phone + (register ? "/1" : "/2"), new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // CODE 0 is the failure signal here; any other value goes on to read has_regist
                // from data.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                    return;
                }
                String hasRegist = JSONObject.parseObject(apiModel.getData().toString()).getString("has_regist");
                // Register needs an unregistered number and reset needs a registered one. Trace:
                // the reset flow with has_regist "1" skips both branches and shows the sent tip,
                // and a missing has_regist also ends in the tip.
                if (register && "1".equals(hasRegist)) {
                    QToast.toast(context, "该手机号已注册，请直接登录");
                } else if (!register && "0".equals(hasRegist)) {
                    QToast.toast(context, "该手机号未注册");
                } else {
                    tvTip.setText(R.string.code_send_success);
                    lyTip.setVisibility(View.VISIBLE);
                }
            }
        }, new HashMap<String, String>());
    }

    /**
     * 校验验证码，通过后带着号码和验证码去设置密码
     */
    private void checkCode(final String code) {
        hideInputMethod();
        showWaitingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("smsCode", code);
        HttpClient.request(ApiUrls.CHECK_SMS_CODE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // As in getCode, only CODE 0 is rejected; every other code moves on to the next
                // screen.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    // The same LRegister object that arrived is filled and forwarded, so the next
                    // screen gets title, request code, number and code together.
                    lRegister.setTelphone(phone);
                    lRegister.setSmsCode(code);
                    android.content.Intent intent = new android.content.Intent();
                    intent.putExtra("LRegister", lRegister);
                    ResetPasswordActivity.start(context, intent);
                }
            }
        }, params);
    }
}
