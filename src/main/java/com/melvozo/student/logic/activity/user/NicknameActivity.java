/*
 * Runs the last step of a sign-up: it takes an LRegister from the intent, registers the account
 * with a nickname, then logs in with the same phone and password. The chain is onViewClicked, then
 * register (REGISTER request), then login on success (LOGIN request), then showDialog, which leads
 * either to finish or to ActivationCodeActivity. submitView's clickable state guards against
 * repeat submits while a request is in flight, and one waiting dialog spans both requests. A
 * successful login saves the user, broadcasts the account id, posts LoginEven and closes the
 * earlier login and reset screens.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.accumulates.ActivationCodeActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.LoginSessionHelper;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NicknameActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.et_nickname)
    ClearEditText etNickname;
    @Bind(R.id.submit)
    TextView submitView;
    /**
     * Filled once in initData from the intent; every request reads phone and password from it.
     */
    LRegister lRegister = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData() {
        // The key "LRegister" must match what the caller puts; ResetPasswordActivity forwards it
        // under this key.
        lRegister = getIntent().getParcelableExtra("LRegister");
        // Without the extra there is nothing to register, so the screen closes at once.
        if (lRegister == null) {
            //缺少
            finish();
        }
    }

    /**
     * Created lazily by showDialog and reused if showDialog runs again.
     */
    Dialog dialog;

    /**
     * Builds the form for the register request; optional LRegister fields are sent only when
     * non-empty, so the server never sees blank values for them.
     */
    private void register(String nickname) {
        // Stays disabled through both requests on success; only a failure or error callback turns
        // it back on.
        submitView.setClickable(false);
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("telphone", lRegister.getTelphone());
        // The password is sent as a digest; login() digests it the same way, so both must keep
        // using the same PasswordEncrypter call.
        keyValues.put("password", PasswordEncrypter.digest(lRegister.getPassword()));
        keyValues.put("nick_name", nickname);
        if (!TextUtils.isEmpty(lRegister.getPic())) {
            keyValues.put("pic", lRegister.getPic());
        }
        if (!TextUtils.isEmpty(lRegister.getSex())) {
            // "男" maps to "1" and any other non-empty value to "2"; for example "女" gives "2".
            keyValues.put("sex", "男".equals(lRegister.getSex()) ? "1" : "2");
        }
        if (!TextUtils.isEmpty(lRegister.getOpenId())) {
            keyValues.put("open_id", lRegister.getOpenId());
        }
        if (!TextUtils.isEmpty(lRegister.getType())) {
            keyValues.put("type", lRegister.getType());
        }
        if (!TextUtils.isEmpty(lRegister.getHasRegist())) {
            keyValues.put("has_regist", lRegister.getHasRegist());
        }
        // Not dismissed here on success: login's callbacks close it, so the dialog covers both
        // calls.
        showWaitingDialog();
        HttpClient.request(ApiUrls.REGISTER, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
                submitView.setClickable(true);
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                // Only CODE 1 counts as success here; any other code shows the server message and
                // lets the user try again.
                if (model.getCODE() == 1) {
                    MobclickAgent.onEvent(context, "RegisterSuccess");
                    login();
                } else {
                    dissWaitingDialog();
                    submitView.setClickable(true);
                    ToastUtils.show(model.getMsg());
                }
            }
        }, keyValues);
    }

    /**
     * 登录
     */
    public void login() {
        // Logs in with the phone number as login name, right after a successful register.
        final Map<String, String> keyValues = new HashMap<>();
        keyValues.put("login_name", lRegister.getTelphone());
        keyValues.put("login_pwd", PasswordEncrypter.digest(lRegister.getPassword()));
        HttpClient.request(ApiUrls.LOGIN, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.debug(call.toString());
                submitView.setClickable(true);
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                // Re-enabled before the code is checked, so it is clickable again on both
                // outcomes.
                submitView.setClickable(true);
                Logger.debug(json.toString());
                ApiModel model = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // Unlike register, login treats only CODE 0 as failure and any other code as
                // success.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                    dissWaitingDialog();
                } else {
                    //成功获取
                    PrefsUtil.put("sp_pre_login_user_telphone", lRegister.getTelphone());
                    // The user parsed from the response gets the phone and the digested password
                    // from lRegister before it is saved.
                    User user = JsonUtils.fromJson(model.getData().toString(), User.class);
                    user.setTelphone(lRegister.getTelphone());
                    user.setPassword(PasswordEncrypter.digest(lRegister.getPassword()));
                    UserManager.save(user);
                    Intent intent = new Intent();
                    intent.setAction("com.melvozo.stu_start_time_record");
                    // The account id is sent as a string extra; for example account 42 becomes
                    // "42".
                    String accoutid = String.valueOf(user.getAccount_id());
                    intent.putExtra("account_id", accoutid);
                    sendBroadcast(intent);
                    AccountManager.getInstance(context).refresh();
                    dissWaitingDialog();
                    EventBus.getDefault().post(new LoginEven());
                    LoginSessionHelper.onLogin(user, context);
                    // Closes the earlier screens of the login and password-reset flows, so Back
                    // cannot return to them after sign-up.
                    App.getInstance().finishActivities(Arrays.<Class<?>>asList(BoundPhoneActivity.class,
                            LoginActivity.class, XLoginActivity.class,//登录
                            ResetPasswordCodeActivity.class, ResetPasswordActivity.class));//忘记密码
                    // Shown last; this activity stays open until one of the dialog's buttons
                    // finishes it.
                    showDialog();
                }
            }
        }, keyValues);
    }

    //注册赠送积分
    final void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        }
        // The content view and both listeners are set again on every call, even when the dialog
        // object is reused.
        dialog.setContentView(R.layout.view_register_integral);
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //直接结束
                finish();
            }
        });
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //去激活码
                Intent intent = new Intent(context, ActivationCodeActivity.class);
                // Tells ActivationCodeActivity to offer a skip option.
                intent.putExtra("show_skip", true);
                startActivity(intent);
                finish();
            }
        });
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        // Touching outside cannot close it, so the user must pick cancel or confirm, and both end
        // this activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(attr);
        dialog.show();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.submit, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.submit:
                // Trimmed first, so a nickname of only spaces such as "  " becomes "" and is
                // rejected.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show("用户名不能为空");
                } else {
                    register(nickname);
                }
                break;
            case R.id.skip:
                // Skip registers with an empty nickname and bypasses the empty check above.
                register("");
                break;
        }
    }
}
