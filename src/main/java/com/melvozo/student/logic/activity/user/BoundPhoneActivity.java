/*
 * Binds a phone number to a third-party account whose identity arrives as intent extras and is
 * collected in an LRegister. Requesting an SMS code also reports whether the phone already has an
 * account, stored as hasRegist "1", or not, stored as "0". That value decides whether a password
 * must be typed and where the login password comes from. Pressing bind verifies the code, sends
 * the bind/register request, then logs in with the phone and password and saves the session. While
 * the activity lives, an SMS receiver pulls codes out of incoming messages and fills the code
 * field through the handler.
 */
package com.melvozo.student.logic.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.button.CountDownButtonHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.LoginSessionHelper;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登陆/注册，绑定电话
 */
public class BoundPhoneActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_phone)
    ClearEditText et_phone;
    @Bind(R.id.et_code)
    ClearEditText et_code;
    @Bind(R.id.et_password)
    ClearEditText et_password;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.btn_bound)
    Button btn_bound;
    @Bind(R.id.ly_tip)
    LinearLayout lytip;
    @Bind(R.id.tv_tip)
    TextView tvtip;

    /**
     * Set only when the code button is tapped, with spaces already stripped; checkCode sends this
     * value, not whatever the phone field holds later.
     */
    private String phone;
    private String code;
    private String password;
    private String head_url;
    private String openid;
    private String type;
    private String gender;
    /**
     * Collects every value sent to the bind/register call. hasRegist stays null until a code
     * request succeeds, which onClick uses to ask for a code first.
     */
    LRegister mLRegister = new LRegister();

    private BroadcastReceiver smsReceiver;
    private IntentFilter filter;
    /**
     * Created with the activity on the main thread, so messages from the SMS receiver update
     * et_code there. It also runs the delayed hiding of the tip bar; what 1 is the only message it
     * handles.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String messagecode = msg.getData().getString("messagecode");
                    LogUtil.d("得到的code = " + messagecode);
                    et_code.setText(messagecode);
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_phone;
    }

    @Override
    public void initData() {
        initView();
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority ranks this receiver ahead of lower-priority receivers of the same
        // broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each pdu is decoded on its own. Every part with a non-empty sender whose body
                // yields a code posts a message, and the last one handled wins the field.
                Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                for (Object pdu : pdus) {
                    byte[] message = (byte[]) pdu;
                    SmsMessage sms = SmsMessage.createFromPdu(message);
                    String messageBody = sms.getMessageBody();
                    if (!TextUtils.isEmpty(sms.getOriginatingAddress())) {//NOSONAR
                        String messagecode = PhoneUtils.findSmsCode(messageBody);
                        if (!TextUtils.isEmpty(messagecode)) {
                            Message msg = new Message();
                            msg.what = 1;
                            Bundle b = new Bundle();
                            b.putString("messagecode", messagecode);
                            msg.setData(b);
                            handler.sendMessage(msg);
                        }
                    }
                }

            }
        };
        // Registered here and unregistered in onDestroy, so codes are picked up only while this
        // activity exists.
        registerReceiver(smsReceiver, filter);
    }

    private void initView() {
        head_url = getIntent().getStringExtra("head_url");
        openid = getIntent().getStringExtra("open_id");
        gender = getIntent().getStringExtra("gender");
        type = getIntent().getStringExtra("type");
        // Any of these extras may be null; register then omits the matching request parameter.
        mLRegister.openId(openid);
        mLRegister.headUrl(head_url);
        mLRegister.type(type);
        mLRegister.gender(gender);

        headbar_title.setText("绑定手机号");
        et_phone.addTextChangedListener(new ETPhoneTextWatcher());

        // Prefills the phone last stored by a successful login. A mobile number such as
        // 13812345678 is shown as "138 1234 5678". Because the watcher is already attached, that
        // setText also runs afterTextChanged.
        String tel = (String) PrefsUtil.get("sp_pre_login_user_telphone", "");
        if(PhoneUtils.isMobile(tel)){
            //自动填充用户手机号码
            String format_phone = tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(
                    7,
                    tel.length());
            et_phone.setText(format_phone);
        }else{
            // A saved value that fails the mobile check is shown unformatted.
            if(!StringUtils.isEmpty(tel)) {
                et_phone.setText(tel);
            }
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.btn_bound, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_time:
                // Strips the spaces inserted by ETPhoneTextWatcher before validating and sending.
                phone = et_phone.getText().toString().replaceAll(" ", "");
                mLRegister.telphone(phone);
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                } else if (!PhoneUtils.isMobile(phone)) {
                    ToastUtils.show("手机号码格式不对");
                } else {
                    getCode();
                }
                break;
            case R.id.btn_bound:
                // Null means no code request has succeeded yet, so there is no
                // registered/unregistered answer to act on.
                if (mLRegister.hasRegist() == null) {
                    ToastUtils.show("请输入验证码");
                } else if ("0".equals(mLRegister.hasRegist())) {
                    String pwd = et_password.getText().toString().trim();
                    // A new account needs a trimmed password of at least 5 characters, which is
                    // hashed before being stored. Existing accounts skip this because checkCode
                    // takes the password from the server. Any hasRegist value other than "0" or
                    // "1" does nothing.
                    if (!TextUtils.isEmpty(pwd) && pwd.length() >= 5) {
                        mLRegister.password(PasswordEncrypter.hash(pwd));
                        checkCode();
                    } else {
                        QToast.toast(context, getString(R.string.pwd_must_be_length5));
                    }
                } else if ("1".equals(mLRegister.hasRegist())) {
                    checkCode();
                }
                break;
        }
    }

    public void checkCode() {
        // This local shadows the code field, which stays unused here.
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入短信验证码");
        } else {
            hideInputMethod();
            showWaitingDialog();
            Map<String, String> params = new HashMap<>();
            params.put("tel", phone);
            params.put("smsCode", code);

            // CODE 0 means failure and shows the server message; any other code counts as success.
            // For an existing account, the server's login_pwd and login_name replace the stored
            // password and phone, and login later uses these.
            HttpClient.request(ApiUrls.CHECK_SMS_CODE, new HttpClient.ResponseCallback() {

                @Override
                public void onFailure(HttpCall request, IOException e) {
                    dissWaitingDialog();
                    LogUtil.d(request.toString());
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String result) {
                    dissWaitingDialog();
                    ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                    if (apiModel.getCODE() == 0) {
                        QToast.toast(context, apiModel.getMsg());
                    } else {
                        JSONObject json = JSONObject.parseObject(apiModel.getData().toString());
                        if ("0".equals(mLRegister.hasRegist())) {
                            register(true, mLRegister);
                        } else if ("1".equals(mLRegister.hasRegist())) {
                            String login_pwd = json.getString("login_pwd");
                            mLRegister.password(login_pwd);
                            String login_name = json.getString("login_name");
                            mLRegister.telphone(login_name);

                            register(true, mLRegister);
                        }
                    }
                }
            }, params);
        }
    }

    /**
     * Both calls in checkCode pass true, so the button stays enabled; onFailure also re-enables
     * it.
     */
    final void register(boolean hasPhoneTel,final LRegister mLRegister) {
        if (hasPhoneTel) {
            btn_bound.setEnabled(true);
        } else {
            btn_bound.setEnabled(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("telphone", mLRegister.telphone());
        params.put("password", mLRegister.password());
        // Always sent empty; the picture, sex, open_id, type and has_regist parameters are added
        // only when non-empty.
        params.put("nick_name", "");
        if (!TextUtils.isEmpty(mLRegister.headUrl()))
            params.put("pic", mLRegister.headUrl());
        if (!TextUtils.isEmpty(mLRegister.gender()))
            params.put("sex", ("男".equals(mLRegister.gender())) ? "1" : "2");
        if (!TextUtils.isEmpty(mLRegister.openId())) {
            params.put("open_id", mLRegister.openId());
        }
        if (!TextUtils.isEmpty(mLRegister.type())) {
            params.put("type", mLRegister.type());
        }
        if (!TextUtils.isEmpty(mLRegister.hasRegist())) {
            params.put("has_regist", mLRegister.hasRegist());
        }
        HttpClient.request(ApiUrls.BIND_REGISTER, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall request, IOException e) {
                btn_bound.setEnabled(true);
                QToast.toast(BoundPhoneActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {

                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // Success here is CODE exactly 1, unlike the other callbacks, which treat any
                // non-zero code as success. The login password is either the hashed typed password
                // ("0") or the server's login_pwd ("1").
                if (apiModel.getCODE() == 1) {

                    login(mLRegister.password(),mLRegister.telphone());

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    /**
     * Logs in and, on success, stores the phone and session, notifies listeners, and closes the
     * login screens. The waiting dialog is dismissed on both the failure and the error-response
     * paths.
     */
    final void login(final String password,final String loginName) {
        hideInputMethod();
        showWaitingDialog();
        final Map<String, String> params = new HashMap<>();
        params.put("login_name", loginName);
        params.put("login_pwd", password);

        HttpClient.request(ApiUrls.LOGIN, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                LogUtil.i(request.toString());
                QToast.toast(BoundPhoneActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {

                LogUtil.i(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);

                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                    dissWaitingDialog();
                } else {
                    //将登录成功的账号保存到sharedpreference
                    PrefsUtil.put("sp_pre_login_user_telphone", loginName);

                    User pojo = JsonUtils.fromJson(apiModel.getData().toString(), User.class);
                    // The user parsed from the response gets the login name and the password that
                    // were sent, before it is saved.
                    pojo.setTelphone(loginName);
                    pojo.setPassword(password);
                    UserManager.saveUser(pojo);
                    Intent intent = new Intent();
                    intent.setAction("com.melvozo.stu_start_time_record");
                    // The account id is broadcast as a string extra for the time-record receiver.
                    intent.putExtra("account_id", String.valueOf(pojo.getAccount_id()));
                    sendBroadcast(intent);
                    AccountManager.getInstance(context).refresh();
                    dissWaitingDialog();
                    EventBus.getDefault().post(new LoginEven());
                    LoginSessionHelper.saveSession(pojo, context);
                    // Closing LoginActivity, XLoginActivity and this activity together ends the
                    // login flow once the session is saved.
                    Class[] acts = new Class[]{LoginActivity.class, BoundPhoneActivity.class,XLoginActivity.class};
                    App.getInstance().removeActivities(Arrays.asList(acts));
                }
            }
        }, params);
    }

    /**
     * Relies on phone having been set and validated in onClick just before this call.
     */
    private void getCode() {
        hideInputMethod();
        showWaitingDialog();
        Map<String, String> params = new HashMap<>();
        // The phone goes into the URL path; the params map stays empty.
        HttpClient.request(ApiUrls.SEND_SMS_CODE + "/" + phone + "/1?channel=third_part", new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                LogUtil.d(request.toString());
                QToast.toast(BoundPhoneActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {
                dissWaitingDialog();
                LogUtil.d(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    ToastUtils.show(apiModel.getMsg());
                } else {
                    JSONObject json = JSONObject.parseObject(apiModel.getData().toString());
                    // Stores the registered flag that onClick and checkCode branch on. A later
                    // code request overwrites it.
                    mLRegister.hasRegist(json.getString("has_regist"));
                    if ("1".equals(mLRegister.hasRegist())) {//1已经注册过(输入验证码登录)，0没注册过(需要验证码注册)
                        // For existing accounts the password field is made non-focusable and
                        // cleared, since login will use the server's password.
                        et_password.setClickable(false);//输入框不可点击
                        et_password.setFocusable(false);
                        et_password.setText("");//清除原密码
                        QToast.toast(context, "该手机号已被注册了，输入验证码登录！");
                    }

                    // Each successful request starts a new countdown on tv_time; the finish
                    // listener restores its text color.
                    CountDownButtonHelper helper = new CountDownButtonHelper(context, tv_time, 120, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            tv_time.setTextColor(getResources().getColor(R.color.btn_text_forget_color_selector));
                        }
                    });
                    helper.start();
                    tvtip.setText(R.string.code_send_success);
                    lytip.setVisibility(View.VISIBLE);
                    lytip.setAnimation(AnimationUtils.loadAnimation(context, R.anim.head_in));
                    // The same handler hides the success tip 5000 ms after it is shown.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lytip.setVisibility(View.GONE);
                            lytip.setAnimation(
                                    AnimationUtils.loadAnimation(context, R.anim.head_out));
                        }
                    }, 5000);
                }
            }
        }, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran, so unregistering a receiver that was never registered
        // is avoided.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Groups the phone digits as 3-4-rest while typing, once at least 8 digits are present.
     */
    final class ETPhoneTextWatcher implements TextWatcher {
        /**
         * Holds the text this watcher last wrote, so the afterTextChanged caused by its own
         * setText is recognised and skipped.
         */
        private String mChangedText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null || s.length() == 0) {
                return;
            }

            //去除手动添入的空格
            String phoneText = s.toString().replaceAll(" ", "");
            // Example: digits 13812345 become "138 1234 5". With 4 to 7 digits no spaces are
            // inserted. After rewriting, the cursor moves to the end.
            if (phoneText.length() > 3 && !s.toString().equals(mChangedText)) {//加上这个判断，避免引发死循环
                //至少8位时按 3-4-余下 的格式插入空格
                if (phoneText.length() >= 8) {
                    mChangedText = phoneText.substring(0, 3) + " " + phoneText.substring(3, 7) + " " + phoneText.substring(
                            7,
                            phoneText.length());
                    et_phone.setText(mChangedText);
                    et_phone.setSelection(mChangedText.length());
                }
            }
        }
    }
}
