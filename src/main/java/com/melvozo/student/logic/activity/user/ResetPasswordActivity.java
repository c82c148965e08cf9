/*
 * Collects a new password twice and checks that it is at least five characters with spaces removed
 * and that both entries match. What follows depends on the LRegister request code. With 10005 the
 * password is stored in LRegister and passed on to NicknameActivity to finish sign-up. With 10006
 * a reset request is sent with phone, password and SMS code, and on success RestPassEven is posted
 * and the reset screens close. start launches the screen with the caller's extras copied over.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.RestPassEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.et_newpassword)
    EditText etNewpassword;
    @Bind(R.id.et_newpassword_confirm)
    EditText etNewpasswordConfirm;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd;
    }

    /**
     * Set on each submit click; savePassword reads newpassword_confirm, so it must run only after
     * this validation.
     */
    private String newpassword, newpassword_confirm;


    @Override
    public void initData() {
        lRegister = getIntent().getParcelableExtra("LRegister");
        if (lRegister == null) {
            //缺少
            finish();
        } else {
            // The title comes from the passed LRegister, not from the layout.
            headbar_title.setText(lRegister.getTitle());
        }
    }

    /**
     *
     * @param view 点击事件
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case com.melvozo.student.R.id.headbar_left_btn_container:
                onFinish();
                break;

            case R.id.submit:
                // Every space is removed, not only the ends; for example "ab cd e" becomes
                // "abcde", whose length of 5 passes.
                newpassword = etNewpassword.getText().toString().replaceAll(" ", "");
                newpassword_confirm = etNewpasswordConfirm.getText().toString().replaceAll(" ", "");
                // An empty value also fails here, since it is shorter than 5.
                if (TextUtils.isEmpty(newpassword) || newpassword.length() < 5) {
                    QToast.toast(context, getString(R.string.pwd_must_be_length5));
                } else {
                    if (!newpassword_confirm.equals(newpassword)) {
                        QToast.toast(context, getString(R.string.pwd_confirm_must_be_same));
                    } else {
                        // Any request code other than 10005 and 10006 does nothing after
                        // validation passes.
                        switch (lRegister.getRequestCode()) {
                            case 10005:
                                // The plain password is stored; NicknameActivity digests it when
                                // it sends it.
                                lRegister.setPassword(newpassword_confirm);
                                Intent intent = new Intent(context, NicknameActivity.class);
                                intent.putExtra("LRegister", lRegister);
                                startActivity(intent);
                                break;
                            case 10006:
                                savePassword();
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Set in initData; onClick and savePassword both read it.
     */
    LRegister lRegister = null;

    /**
     * Sends the confirmed password, which equals newpassword once validation has passed, together
     * with the phone and SMS code from lRegister.
     */
    public void savePassword() {
        hideInputMethod();
        showWaitingDialog();
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("tel", lRegister.getTelphone());
        keyValues.put("password", newpassword_confirm);
        keyValues.put("smsCode", lRegister.getSmsCode());
        //修改密码
        HttpClient.request(ApiUrls.RESET_PASSWORD, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.info(call.toString());
                QToast.toast(ResetPasswordActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                dissWaitingDialog();
                Logger.info(json.toString());
                ApiModel model = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // Only CODE 0 is treated as failure; any other code counts as a successful reset.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else {
                    //成功重置
                    EventBus.getDefault().post(new RestPassEven(lRegister.getTelphone(), lRegister.getSmsCode()));
                    // Closes both the code screen and this screen after the event is posted.
                    App.getInstance().finishActivities(Arrays.<Class<?>>asList(ResetPasswordCodeActivity.class, ResetPasswordActivity.class));
                }
            }

        }, keyValues);
    }


    /**
     * A null intent starts the screen with no extras; initData then finds no LRegister and
     * finishes it.
     */
    public static void start(Context from, Intent intent) {
        Intent intent1 = new Intent(from, ResetPasswordActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        from.startActivity(intent1);
    }
}
