/*
 * Runs the login screen: it checks the typed phone number and password and sends the number with
 * the encrypted password to the LOGIN endpoint. On success it saves the returned user, announces
 * the login by broadcast and EventBus, and closes with result 20. While open it listens on
 * EventBus for a finished registration or password reset, refilling the phone field and showing a
 * tip. A text watcher spaces the number as it is typed, and a keyboard listener hides the logo and
 * links.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;
import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.even.RegEven;
import com.melvozo.student.logic.even.RestPassEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.LoginSessionHelper;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class XLoginActivity extends BaseActivity {

    @Bind(R.id.root_view)
    ResizeLinearLayout root_view;//屏幕view
    @Bind(R.id.iv_login_logo)
    CircleImageView iv_login;//LOGO
    @Bind(R.id.et_phone)
    ClearEditText et_phone;//手机号
    @Bind(R.id.et_password)
    ClearEditText et_password;//密码
    @Bind(R.id.tv_protocol)
    TextView tv_protocol;//用户协议
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.ly_tip)
    LinearLayout lyTip;
    @Bind(R.id.tv_look)
    TextView tv_look;
    /**
     * Filled by login and by the event handlers; once login has run, password holds the encrypted
     * value, which onResponse stores on the User.
     */
    String phone, password;//手机号，密码
    private String code;//上一个界面传过来的
    @Bind(R.id.rl_reg_forgotpwd)
    RelativeLayout rl_reg_forgotpwd;
    @Bind(R.id.rl_logo)
    RelativeLayout rl_logo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlogin;
    }

    /**
     * Registers with EventBus so the two onEventMainThread handlers below receive RegEven and
     * RestPassEven. It then wires the protocol text, the keyboard listener, the phone formatter
     * and the password field's done key.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        code = getIntent().getStringExtra("code");
        EventBus.getDefault().register(this);
        tv_protocol.setText(Html.fromHtml("<font color='#999999'>登录或注册表示同意</font>" + "<font color= '#00bd9f'>《示例应用用户协议》</font>"));
        // Hides the logo and the register/forgot-password row while the soft keyboard is up
        // (STATE_SHOW) and shows them again when it closes (STATE_HIDE). Other states change nothing.
        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int state) {
                switch (state) {
                    case ResizeLinearLayout.STATE_HIDE:
                        //隐藏
                        rl_reg_forgotpwd.setVisibility(View.VISIBLE);
                        rl_logo.setVisibility(View.VISIBLE);
                        break;
                    case ResizeLinearLayout.STATE_SHOW:
                        //显示
                        rl_reg_forgotpwd.setVisibility(View.GONE);
                        rl_logo.setVisibility(View.GONE);
                        break;
                }
            }
        });

        et_phone.addTextChangedListener(new ETPhoneTextWatcher());
        // Only IME_ACTION_DONE starts login and is reported as handled; other actions return false
        // and keep their default behaviour.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    flag = true;
                    login();
                }
                return flag;
            }
        });
    }

    /**
     * 登录
     */
    public void login() {
        // Spaces are removed first because the phone watcher inserts them, so "138 1234 5678" is
        // checked as "13812345678". The checks stop at the first failure with a toast: empty
        // number, bad number format, then a password shorter than 5 characters such as "abcd".
        phone = et_phone.getText().toString().replaceAll(" ", "");
        password = et_password.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("用户名不能为空！");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的用户名");
            return;
        }
        if (TextUtils.isEmpty(password) || password.length() < 5) {
            ToastUtils.show("密码格式不正确！");
            return;
        }
        // The keyboard is hidden and the waiting dialog shown only after every check passes, so
        // rejected input leaves the form editable.
        hideInputMethod();
        showWaitingDialog();
        final Map<String, String> map = new HashMap<String, String>();
        // The plain password is replaced by its encrypted form before sending, so the field keeps
        // only the encrypted value from here on.
        password = PasswordEncrypter.encrypt(password);
        map.put("login_name", phone);
        map.put("login_pwd", password);
        HttpClient.request(ApiUrls.LOGIN, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                Logger.debug(request.toString());
                QToast.toast(XLoginActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                Logger.debug(response.toString());
                ApiModel returnInfo = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 means the login was rejected
                if (returnInfo.getCODE() == 0) {
                    QToast.toast(context, returnInfo.getMsg());
                    dissWaitingDialog();
                } else {
                    // The phone number is kept in preferences, and the user from the data part
                    // gets the phone and encrypted password and is saved. LoginSessionHelper later
                    // reads it back through UserManager.getUser, so saveUser must stay ahead of
                    // that call.
                    PrefsUtil.putString("sp_pre_login_user_telphone", phone);
                    User user = JsonUtils.fromJson(returnInfo.getData().toString(), User.class);
                    user.setTelphone(phone);
                    user.setPassword(password);
                    UserManager.saveUser(user);
                    Intent intent = new Intent();
                    intent.setAction("com.melvozo.stu_start_time_record");
                    intent.putExtra("account_id", String.valueOf(user.getAccount_id()));
                    sendBroadcast(intent);
                    AccountManager.getInstance(XLoginActivity.this).refresh();
                    dissWaitingDialog();
                    EventBus.getDefault().post(new LoginEven());
                    LoginSessionHelper.onLogin(UserManager.getUser(), context);
                    // Result code 20 reaches a caller that opened this screen for a result, after
                    // LoginEven has gone to EventBus subscribers.
                    setResult(20);
                    finish();
                }
            }
        }, map);
    }

    /**
     * Dispatches by view id; tv_look and tv_protocol have empty cases. Register and forgot
     * password both open ResetPasswordCodeActivity, differing only in the LRegister passed: 10005,
     * its title and true versus 10006, its title and false.
     */
    @OnClick({R.id.to_reg, R.id.submit, R.id.to_forgetpwd, R.id.rl_back, R.id.tv_look, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_reg:
                //注册
                Intent regintent = new Intent(context, ResetPasswordCodeActivity.class);
                regintent.putExtra("LRegister", new LRegister(10005, "注册", true));
                startActivity(regintent);
                break;
            case R.id.submit:
                //登录
                login();
                break;
            case R.id.tv_look:
                break;
            case R.id.tv_protocol:
                break;
            case R.id.to_forgetpwd:
                //找回密码
                Intent intent = new Intent(context, ResetPasswordCodeActivity.class);
                intent.putExtra("LRegister", new LRegister(10006, "找回密码", false));
                startActivity(intent);
                break;
            case R.id.rl_back:
                onFinish();
                break;
        }
    }


    /**
     * 重置密码
     */
    public void onEventMainThread(RestPassEven even) {
        // tel must have at least 7 characters or substring throws; "13812345678" becomes "138 1234
        // 5678". Setting that text runs the phone watcher, which at 13 characters only moves focus
        // to the password. The tip then slides in with head_in.
        phone = even.getTel();
        phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        et_phone.setText(phone);
        et_password.setText("");
        et_password.requestFocus();//获取焦点
        tvTip.setText(R.string.save_password_success);
        lyTip.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.head_in);
        lyTip.setAnimation(animation);
    }

    /**
     * 注册
     */
    public void onEventMainThread(RegEven even) {
        // Works like the reset handler, but the tip shows the registration success text.
        phone = even.getTel();
        phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        et_phone.setText(phone);
        et_password.setText("");
        et_password.requestFocus();//获取焦点
        tvTip.setText(R.string.reg_success);
        lyTip.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.head_in);
        lyTip.setAnimation(animation);
    }


    /**
     * Formats the phone number as "xxx xxxx xxxx" while typing.
     */
    private class ETPhoneTextWatcher implements TextWatcher {
        /**
         * Last text this watcher wrote. et_phone.setText calls afterTextChanged again, and the
         * equality check stops that nested call from reformatting.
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
            // Thirteen characters is a full 11-digit number with its two spaces, so focus jumps to
            // the password and nothing is reformatted.
            if (s.length() == 13) {
                et_password.requestFocus();//获取焦点
                return;
            }
            if (s == null || s.length() == 0)
                return;
            // Digits are counted without spaces, and formatting starts only at 8 or more, since
            // the length > 3 check always holds then. Typing the 8th digit of "13812345" gives
            // "138 1234 5"; shorter input stays unspaced.
            String str = s.toString().replaceAll(" ", "");
            if (str.length() > 3 && !s.toString().equals(mChangedText)) {
                if (str.length() >= 8) {
                    mChangedText = str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7, str.length());
                    et_phone.setText(mChangedText);
                    // setText moves the cursor to the start, so it is put back at the end to keep
                    // typing in place.
                    et_phone.setSelection(mChangedText.length());
                }
            }
        }
    }

    /**
     * Opens the login screen from the given context, copying every extra of nextIntent onto it; a
     * null nextIntent adds none.
     */
    public static void start(Context context, Intent nextIntent) {
        Intent mActivityIntent = new Intent(context, XLoginActivity.class);
        if (nextIntent != null) {
            mActivityIntent.putExtras(nextIntent);
        }
        context.startActivity(mActivityIntent);
    }
}
