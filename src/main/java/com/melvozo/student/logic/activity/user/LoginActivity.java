/*
 * Signs a user in, either with phone number and password or through QQ or WeChat via ShareSDK.
 * Phone login validates the input and posts it to the login endpoint. Third-party login first gets
 * the platform user id and keeps openid, avatar, gender and type in fields. It then sends
 * MSG_LOGIN through UIHandler to handleMessage, which asks the server whether that id is linked
 * and either opens phone binding or logs in with the credentials the server returns. Both
 * successful paths save the user, broadcast the account id and post LoginEven. Events from the
 * registration and reset flows prefill the phone field.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melvozo.student.common.help.StatHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvozo.student.tools.util.http.HttpCall;
import com.mob.tools.utils.UIHandler;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.linerlayout.InputMethodRelativeLayout;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.even.RegEven;
import com.melvozo.student.logic.even.RestPassEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.UserThirdParty;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.AccountManager;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.LoginSessionHelper;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements Handler.Callback, PlatformActionListener,
    InputMethodRelativeLayout.OnSizeChangedListenner {
    @Bind(R.id.root_view) InputMethodRelativeLayout root_view;
    @Bind(R.id.iv_login_logo) ImageView iv_login;
    @Bind(R.id.et_phone) ClearEditText et_phone;
    @Bind(R.id.et_password) ClearEditText et_password;
    @Bind(R.id.tv_protocol) TextView tv_protocol;
    @Bind(R.id.tv_tip) TextView tvTip;
    @Bind(R.id.ly_tip) LinearLayout lyTip;
    @Bind(R.id.tv_look) TextView tv_look;
    /**
     * These five layout blocks are hidden and shown together by onSizeChange.
     */
    @Bind(R.id.rl_reg_forgotpwd) RelativeLayout rl_reg_forgotpwd;
    @Bind(R.id.rl_logo) RelativeLayout rl_logo;
    @Bind(R.id.relativeLayout2) RelativeLayout relativeLayout2;
    @Bind(R.id.relativeLayout) RelativeLayout relativeLayout;
    @Bind(R.id.linearLayout) LinearLayout linearLayout;
    /**
     * phone holds the number with spaces removed. password is overwritten with its encrypted form
     * inside loginn before it is sent and saved.
     */
    String phone, password;
    /**
     * These are filled by authorize or onComplete and read later by getLoginpermission, both for
     * the request and for the BoundPhoneActivity extras.
     */
    String openid, head_url, gender, type;
    private String nickname;
    /**
     * These are the message codes sent through UIHandler. handleMessage acts only on MSG_LOGIN,
     * MSG_AUTH_CANCEL, MSG_AUTH_ERROR and MSG_AUTH_COMPLETE.
     */
    private final static int MSG_USERID_FOUND = 1;
    private final static int MSG_LOGIN = 2;
    private final static int MSG_AUTH_CANCEL = 3;
    private final static int MSG_AUTH_ERROR = 4;
    private final static int MSG_AUTH_COMPLETE = 5;
    /**
     * Taken from the launching intent's "code" extra in initData.
     */
    private String code;
    private String userId;
    private String name;
    private GoogleApiClient mClient;
    /**
     * Static, so one instance is shared by all LoginActivity instances. It is assigned only in
     * regTowx.
     */
    public static IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlogin;
    }

    @Override
    public void initData() {
        StatHelper.track(context, "LoginSpring");
        code = getIntent().getStringExtra("code");
        EventBus.getDefault().register(this);
        tv_protocol.setText(Html.fromHtml("<font color='#EEEEEE'>登录或注册表示同意</font>" + "<font color= '#f9ae38'>《示例应用用户协议》</font>"));
        // Lets onSizeChange react when the input method opens or closes.
        root_view.setOnSizeChangedListenner(this);
        et_phone.addTextChangedListener(new ETPhoneTextWatcher());
        // IME_ACTION_DONE on the password keyboard logs in the same way as the submit button. Any
        // other action returns false, so default handling continues.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    loginn();
                    return true;
                }
                return false;
            }
        });
        //读取上次登录的账户
        String user = (String) PrefsUtil.get("sp_pre_login_user_telphone", "");
        // A saved value that PhoneUtils accepts is shown in 3-4-rest groups; for example,
        // 13812345678 becomes 138 1234 5678. Any other non-empty value is shown as saved. In both
        // cases focus moves to the password.
        if (PhoneUtils.isPhone(user)) {
            user = user.substring(0, 3) + " " + user.substring(3, 7) + " " + user.substring(7, user.length());
            et_phone.setText(user);
            et_password.requestFocus();
        } else if (!StringUtils.isEmpty(user)) {
            et_phone.setText(user);
            et_password.requestFocus();
        }
    }

    /**
     * Creates the WeChat API object from this context, registers the app with it and stores it in
     * the static api field.
     */
    private void regTowx() {
        api = WXAPIFactory.createWXAPI(this, String.valueOf(new Wechat()), true);
        api.registerApp( String.valueOf(new Wechat()));
    }

    /**
     * description： 登录逻辑
     */
    public void loginn() {
        // Spaces are stripped because the text watcher and the prefill insert them for grouping.
        // Spaces typed in the password are removed as well, so they never reach the server.
        phone = et_phone.getText().toString().replaceAll(" ", "");
        password = et_password.getText().toString().replaceAll(" ", "");
        // Checks run in order and stop at the first failure: empty input, not a phone number per
        // PhoneUtils, then an empty password or one shorter than 5 characters. For example, a
        // 4-character password shows the format toast and sends nothing.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)) {
            ToastUtils.show("用户名不能为空！");
        } else if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.show("请输入正确的用户名");
        } else if (TextUtils.isEmpty(password) || password.length() < 5) {
            ToastUtils.show("密码格式不正确！");
        } else {
            hideInputMethod();
            showWaitingDialog();
            final Map<String, String> map = new HashMap<>();
            // The field is replaced by the encrypted value, so both the request and the User saved
            // on success carry the encrypted form rather than the typed text.
            password = PasswordEncrypter.encrypt(password);
            map.put("login_name", phone);
            map.put("login_pwd", password);
            HttpClient.post(ApiUrls.LOGIN, new HttpClient.ResponseCallback() {
                @Override public void onFailure(HttpCall httpCall, IOException e) {
                    dissWaitingDialog();
                    Logger.log(httpCall.toString());
                    QToast.toast(LoginActivity.this, R.string.net_error_or_service_exception);
                }

                @Override public void onResponse(String response) {
                    Logger.log(response.toString());
                    ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // The server reports failure with CODE 0, and its message is shown. Any other
                    // code counts as success, and getData() is then parsed as a User.
                    if (apiModel.getCODE() == 0) {//请求数据出错
                        QToast.toast(context, apiModel.getMsg());
                        dissWaitingDialog();
                    } else {
                        StatHelper.track(context, "LoginSuccess");
                        // This stored number is what initData prefills on the next visit.
                        PrefsUtil.put("sp_pre_login_user_telphone", phone);
                        User user = JsonUtils.fromJson(apiModel.getData().toString(), User.class);
                        user.setTelphone(phone);
                        user.setPassword(password);
                        UserManager.save(user);
                        // The broadcast carries the account id as a string under "account_id" to
                        // any receiver registered for this action.
                        Intent recodIntent = new Intent();
                        recodIntent.setAction("com.melvozo.stu_start_time_record");
                        recodIntent.putExtra("account_id", String.valueOf(user.getAccount_id()));
                        sendBroadcast(recodIntent);
                        AccountManager.getInstance(LoginActivity.this).clearAll();
                        dissWaitingDialog();
                        // LoginEven tells other EventBus subscribers that login has finished.
                        // Result code 20 reaches a caller that started this screen for a result.
                        EventBus.getDefault().post(new LoginEven());
                        LoginSessionHelper.saveLogin(UserManager.getUser(), context);
                        setResult(20);
                        LoadingHelper.getInstance().hide();
                        // finish runs 1000 ms later, not immediately.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }
            }, map);
        }
    }

    @OnClick({ R.id.rl_back, R.id.submit, R.id.to_reg, R.id.to_forgetpwd, R.id.tv_protocol, R.id.iv_qq, R.id.iv_weixin, R.id.tv_look })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit://登录
                loginn();
                break;
            case R.id.to_forgetpwd://忘记密码
                // Reset password and registration open the same ResetPasswordCodeActivity. Only
                // the LRegister passed under "LRegister" differs: its number, title and flag.
                Intent forgetpwd = new Intent(context, ResetPasswordCodeActivity.class);
                forgetpwd.putExtra("LRegister", new LRegister(10006, "找回密码", false));
                startActivity(forgetpwd);
                break;
            case R.id.to_reg://注册
                StatHelper.track(context, "RegisterSpring");
                Intent reg = new Intent(context, ResetPasswordCodeActivity.class);
                reg.putExtra("LRegister", new LRegister(10005, "用户注册", true));
                startActivity(reg);
                break;
            case R.id.tv_look:
                // Starts HomeActivity with no extra intent and leaves this screen open.
                HomeActivity.start(context, null);
                break;
            case R.id.rl_back://返回
                this.onFinish();
                break;
            case R.id.tv_protocol:
                Intent webView = new Intent(context, WebViewActivity.class);
                WebObject object = new WebObject();
                object.setUrl("http://www.sampleapp.example/app/protocol.html");
                object.setTitle("使用条款和隐私政策");
                webView.putExtra(WebObject.TAG, object);
                startActivity(webView);
                break;
            case R.id.iv_qq:
                // Both icons go through authorize, which decides from the platform's stored state
                // whether to fetch user info.
                authorize(new QQ());
                break;
            case R.id.iv_weixin:
                authorize(new Wechat());
                break;
        }
    }

    /**
     * EventBus calls this on the main thread after a password reset. The tel value must have at
     * least 7 characters, or substring throws. It shows the number grouped, clears the password
     * and slides in the tip with the reset message.
     */
    public void onEventMainThread(RestPassEven restPassEven) {
        phone = restPassEven.getTel();
        phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        et_phone.setText(phone);
        et_password.setText("");
        et_password.requestFocus();
        tvTip.setText(R.string.save_password_success);
        lyTip.setVisibility(View.VISIBLE);
        lyTip.setAnimation(AnimationUtils.loadAnimation(context, R.anim.head_in));
    }


    /**
     * Works like the RestPassEven handler, but shows the registration message.
     */
    public void onEventMainThread(RegEven regEven) {
        phone = regEven.getTel();
        phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        et_phone.setText(phone);
        et_password.setText("");
        et_password.requestFocus();
        tvTip.setText(R.string.reg_success);
        lyTip.setVisibility(View.VISIBLE);
        lyTip.setAnimation(AnimationUtils.loadAnimation(context, R.anim.head_in));
    }

    /**
     * description：第三方登录
     *
     * @param plat
     */
    private void authorize(Platform plat) {
        showWaitingDialog();
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            //open id
            openid = plat.getDb().getUserId();
            //头像
            head_url = plat.getDb().getUserIcon();
            //性别 后面转一下
            gender = plat.getDb().getUserGender();
            // type is "1" for a platform named "QQ" and "2" for any other platform, including
            // WeChat.
            if (plat.getName().equals("QQ")) {
                type = "1";
            } else {
                type = "2";
            }
            // "m" maps to the male label, any other non-null value (for example "f") maps to the
            // female label, and null maps to an empty string.
            if (gender != null) {
                if (gender.equals("m")) {
                    gender = "男";
                } else {
                    gender = "女";
                }
            } else {
                gender = "";
            }
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(userId, null);
                return;
            }
        }
        // Reached when there is no valid authorization or its user id is empty. The listener has
        // to be set before showUser so that the callbacks come back to this activity.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * description：发送登录消息
     *
     * @param plat
     * @param res
     */
    private void login(String plat, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * MSG_LOGIN waits 1000 ms before checking with the server. onComplete assigns openid, gender,
     * type and head_url only after calling login, and getLoginpermission reads them once that
     * delay has passed. Cancel and error dismiss the dialog and show a toast. Every message
     * returns false.
     */
    @Override public boolean handleMessage(Message msg) {
        String text = (String) msg.obj;
        switch (msg.what) {
            case MSG_LOGIN:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getLoginpermission();
                    }
                }, 1000);
                break;
            case MSG_AUTH_CANCEL:
                dissWaitingDialog();
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_ERROR:
                dissWaitingDialog();
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_COMPLETE:
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    /**
     * description：获取第三方登录信息
     *
     */
    final void getLoginpermission() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("open_id", openid);
        HttpClient.post(ApiUrls.THIRD_PARTY_CHECK, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
                QToast.toast(LoginActivity.this, R.string.net_error_or_service_exception);
            }

            @Override public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    Intent boundPhoneActivityIntent = new Intent(LoginActivity.this.context, BoundPhoneActivity.class);
                    boundPhoneActivityIntent.putExtra("head_url", head_url);
                    boundPhoneActivityIntent.putExtra("open_id", openid);
                    boundPhoneActivityIntent.putExtra("gender", gender);
                    boundPhoneActivityIntent.putExtra("type", type);
                    startActivity(boundPhoneActivityIntent);
                } else {
                    UserThirdParty userThirdParty = JsonUtils.fromJson(apiModel.getData().toString(), UserThirdParty.class);
                    sendThridParty(userThirdParty);
                }
            }
        }, map);
    }

    /**
     * description：老用户 传递第三方信息
     *
     */
    final void sendThridParty(final UserThirdParty userThirdParty) {
        hideInputMethod();
        showWaitingDialog();
        final Map<String, String> map = new HashMap<>();
        map.put("login_name", userThirdParty.getLogin_name());
        map.put("login_pwd", userThirdParty.getLogin_pwd());
        HttpClient.post(ApiUrls.LOGIN, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
                Logger.log(httpCall.toString());
                QToast.toast(LoginActivity.this, R.string.net_error_or_service_exception);
            }

            @Override public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // As in loginn, CODE 0 means failure and the server message is shown.
                if (apiModel.getCODE() == 0) {//请求数据出错
                    QToast.toast(context, apiModel.getMsg());
                    dissWaitingDialog();
                } else {
                    PrefsUtil.put("sp_pre_login_user_telphone", userThirdParty.getLogin_name());
                    User user = JsonUtils.fromJson(apiModel.getData().toString(), User.class);
                    user.setTelphone(userThirdParty.getLogin_name());
                    user.setPassword(userThirdParty.getLogin_pwd());
                    UserManager.save(user);
                    Intent recodIntent = new Intent();
                    recodIntent.setAction("com.melvozo.stu_start_time_record");
                    recodIntent.putExtra("account_id", String.valueOf(user.getAccount_id()));
                    sendBroadcast(recodIntent);
                    AccountManager.getInstance(context).clearAll();
                    dissWaitingDialog();
                    EventBus.getDefault().post(new LoginEven());
                    LoginSessionHelper.saveLogin(user, context);
                    App.getInstance().finishActivities(Arrays.asList(new Class[]{LoginActivity.class, XLoginActivity.class}));
                }
            }
        }, map);
    }

    /**
     * This is the ShareSDK result for showUser, and only ACTION_USER_INFOR is handled. The profile
     * fields are filled the same way as in authorize, and nickname is read as well.
     */
    @Override public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_USERID_FOUND, (Handler.Callback) context);
            login(platform.getDb().getUserId(), res);
            openid = "" + platform.getDb().getUserId();
            gender = platform.getDb().getUserGender();
            if (platform.getName().equals("QQ")) {
                type = "1";
            } else {
                type = "2";
            }
            if (gender != null) {
                if (gender.equals("m")) {
                    gender = "男";
                } else {
                    gender = "女";
                }
            } else {
                gender = "";
            }
            head_url = platform.getDb().getUserIcon();
            nickname = platform.getDb().getUserName();
            Log.e("asd", "openid:" + openid);
            Log.e("asd", "gender:" + gender);
            Log.e("asd", "head_url:" + head_url);
            Log.e("asd", "nickname:" + nickname);
        }
        // removeAccount(true) runs for every action code, after the profile fields have been read.
        platform.removeAccount(true);
    }

    /**
     * Only user-info errors reach the UI, through MSG_AUTH_ERROR. The stack trace is printed for
     * any action.
     */
    @Override public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        throwable.printStackTrace();
    }

    /**
     * Only a user-info cancel dismisses the dialog, through MSG_AUTH_CANCEL. Cancels for other
     * actions are ignored.
     */
    @Override public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    /**
     * shown is true while the input method is up. The five layout blocks are hidden then, so the
     * input fields keep their room, and they are restored when the input method closes.
     */
    @Override public void onSizeChange(boolean shown, int w, int h) {
        if (shown) {
            rl_reg_forgotpwd.setVisibility(View.GONE);
            relativeLayout2.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            rl_logo.setVisibility(View.GONE);
        } else {
            rl_reg_forgotpwd.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            rl_logo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups the phone number as 3-4-rest while the user types. mChangedText holds the last text
     * this watcher set. The setText call fires the watcher again, and that repeat is recognised,
     * so no reformatting loop starts.
     */
    final class ETPhoneTextWatcher implements TextWatcher {
        private String mChangedText;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Thirteen characters means 11 digits plus two spaces, a complete grouped number, so
            // focus moves on to the password.
            if (s.length() == 13) {
                et_password.requestFocus();
                return;
            }

            if (s != null && s.length() != 0) {
                String phone = s.toString().replaceAll(" ", "");
                if (phone.length() > 3) {
                    // Grouping starts at 8 digits: typing the eighth digit of 12345678 gives 123
                    // 4567 8. Below 8 digits, the text is left as typed.
                    if (!s.toString().equals(mChangedText) && phone.length() >= 8) {
                        mChangedText = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
                        et_phone.setText(mChangedText);
                        // Puts the cursor back at the end after the whole text has been replaced.
                        et_phone.setSelection(mChangedText.length());
                    }
                }
            }
        }
    }

    /**
     * description： 传递参数Intent
     *
     * @param context
     * @param it
     */
    public static void start(Context context, Intent it) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (it != null) {
            intent.putExtras(it);
        }
        context.startActivity(intent);
    }
}
