/*
 * Runs a login screen with two paths: a one-key login through OneLoginHelper, and login by phone
 * number plus SMS code. onInit wires the views, shows a loading dialog when no valid prefetched
 * result exists, registers a custom view on the auth page, and requests a token;
 * MyOneLoginListener gets the result and calls toOneKeyLogin on status 200. For SMS, the code
 * button calls smsSend, which stores the server's smsCodeCallback, and tvAgreeLogin later sends
 * that value with the phone and code in loginSmsCode. Both successful paths save the login through
 * LoginUtils, set the token on CommonParameter, post "login_success" on EventBus, and finish the
 * activity.
 */
package com.melvozo.student.main.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.dialog.LoadDialog;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.util.MyLog;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.CommonParameter;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.view.TimeCountDown;
import com.melvozo.student.web.CommonWebActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ic_hot)
    ImageView mIcHot;
    @BindView(R.id.llRemind)
    LinearLayout mLlRemind;
    @BindView(R.id.ivAgree)
    ImageView mIvAgree;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.tvVerificationCode)
    TimeCountDown mTvVerificationCode;
    @BindView(R.id.etCode)
    ClearEditText mEtCode;
    @BindView(R.id.tvLoginRegister)
    TextView mTvLoginRegister;
    @BindView(R.id.tvRegisterPrivacy)
    TextView mTvRegisterPrivacy;
    @BindView(R.id.tvAgreeLogin)
    TextView mTvAgreeLogin;
    @BindView(R.id.llOtherLogin)
    LinearLayout mLlOtherLogin;
    @BindView(R.id.ivPhone)
    ImageView mIvPhone;
    @BindView(R.id.ivWeiXin)
    ImageView mIvWeiXin;
    @BindView(R.id.ivQQ)
    ImageView mIvQQ;
    @BindView(R.id.tvNotLogin)
    TextView mTvNotLogin;
    /**
     * Shared by this activity and MyOneLoginListener. It stays null until showPreLoading first
     * runs, so every reader checks for null; if the prefetched result was valid at start, the
     * listener never shows it.
     */
    private LoadDialog dialog;

    /**
     * Starts false and is flipped only by the ivAgree branch. Only the SMS login path checks it.
     */
    private boolean isAgreePrivacy;
    /**
     * True from onCountDownStart until onCountDownFinish. setCodeEnabled reads it so that typing
     * in the phone field cannot re-enable the code button during a countdown.
     */
    private boolean isSend;

    private String mPhone;
    /**
     * Filled only from a sendSmsCode response and sent back unchanged in loginSmsCode. While it is
     * null or empty, SMS login is refused.
     */
    private String mSmsCodeCallback;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // initView runs first so the watchers and spans exist before the auth page can appear over
        // this screen.
        initView();

        // 初始化弹窗
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            showPreLoading();
        }

        // Runs before requestToken, so the custom view config is already registered when the token
        // request starts.
        initThirdLogin();
        /* onelogin核心请求函数 */
        OneLoginHelper
                .with()
                .requestToken(generateUiConfig(), new MyOneLoginListener(this));
    }

    @OnClick({R.id.ivAgree, R.id.tvLoginRegister, R.id.ivPhone, R.id.ivWeiXin, R.id.ivQQ, R.id.tvAgreeLogin, R.id.tvVerificationCode, R.id.tvNotLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAgree:
                // The reminder is visible exactly while the box is unchecked, and the icon mirrors
                // the same flag.
                isAgreePrivacy = !isAgreePrivacy;
                mLlRemind.setVisibility(isAgreePrivacy ? View.INVISIBLE : View.VISIBLE);
                mIvAgree.setImageResource(isAgreePrivacy ? R.mipmap.ic_check_round_y : R.mipmap.ic_check_round_n);

                setLoginShow();
                break;
            case R.id.tvLoginRegister:
            case R.id.tvNotLogin:
                // Hides the keyboard against the phone field before closing, so it does not stay
                // up after the screen is gone.
                CommonUtil.hideKeyboardFrom(this, mEtPhone);

                finish();
                break;
            case R.id.ivPhone:
                // Repeats the onInit sequence (loading dialog if needed, custom view, token
                // request) to reopen the one-key auth page.
                if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
                    showPreLoading();
                }

                initThirdLogin();
                /* onelogin核心请求函数 */
                OneLoginHelper
                        .with()
                        .requestToken(generateUiConfig(), new MyOneLoginListener(this));
                break;
            case R.id.ivWeiXin:
                // WeiXin and QQ only show a toast; no login starts.
                ToastUtils.showShortText(this, "该功能暂未开放!");
                break;

            case R.id.ivQQ:
                ToastUtils.showShortText(this, "该功能暂未开放!");
                break;
            case R.id.tvAgreeLogin://验证码登录
                // Checks run in this order, and the first failure shows its toast and returns:
                // privacy box, phone format, code length, stored callback.
                if (!isAgreePrivacy) {
                    ToastUtils.showShortText(this, "授权登录协议未勾选");
                    return;
                }

                // 手机号
                mPhone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || !CommonUtil.isPhoneNumber(mPhone)) {
                    ToastUtils.showShortText(this, "请输入正确的手机号");
                    return;
                }

                // 验证码
                String code = mEtCode.getText().toString().trim();
                // Only a lower bound is enforced: "12345" is rejected and any trimmed code of six
                // or more characters passes.
                if (TextUtils.isEmpty(code) || code.length() < 6) {
                    ToastUtils.showShortText(this, "请输入正确的验证码");
                    return;
                }

                // Empty when no code was requested in this activity, or when the send response
                // carried no callback value.
                if (TextUtils.isEmpty(mSmsCodeCallback)) {
                    ToastUtils.showShortText(this, "请重新获取验证码");
                    return;
                }

                loginSmsCode(mPhone, code);
                break;
            case R.id.tvVerificationCode://验证码
                mPhone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || !CommonUtil.isPhoneNumber(mPhone)) {
                    ToastUtils.showShortText(this, "请输入正确的手机号");
                    return;
                }

                // The countdown starts and the button is disabled before the request goes out, so
                // the button stays locked until the timer finishes even if smsSend fails.
                mTvVerificationCode.initTimer();
                mTvVerificationCode.setEnabled(false);
                smsSend(mPhone);
                break;
        }
    }

    /**
     * Builds a fresh theme for the auth page on every call, so onInit and the ivPhone branch pass
     * identical settings. The clause texts point at the same agreement and policy pages that
     * initView links.
     */
    private OneLoginThemeConfig generateUiConfig() {
        return new OneLoginThemeConfig.Builder()
                .setStatusBar(R.color.white, UserInterfaceStyle.LIGHT, true)
                .setNavigationBar(R.color.white, UserInterfaceStyle.LIGHT, true)
                .setAuthNavLayout(R.color.white, 45, false, false)
                .setAuthBGImgPath("bg_common_white")
                .setAuthNavReturnImgView("arrow_left_black", 24, 24, false, 15)
                .setAuthNavTextView("", R.color.color_f20, 16,
                        false, "", R.color.color_f20, 16, 0)
                .setLogoImgView("ic_login_logo", 80, 80,
                        false, 150, 0, 0)
                .setNumberView(R.color.color_f20, 24, 200, 0, 0)
                .setLogBtnLayout("selector_get_code", "selector_one_key_login",
                        300, 45, 280, 0, 0)
                .setLogBtnTextView("一键登录", Color.WHITE, 18)
                .setLogBtnLoadingView("", 20, 20, 12)
                .setSlogan(false)
                .setSwitchView("切换账号", R.color.colorTheme, 14,
                        true, 250, 0, 0)
                .setPrivacyLayout(300, 340,
                        0, 0, true)
                .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 15, 15, 0)
                .setPrivacyClauseView(Color.parseColor("#202020"),
                        Color.parseColor("#155EFF"), 12)
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD),
                        Typeface.defaultFromStyle(Typeface.NORMAL))
                .setPrivacyClauseTextStrings("我已阅读并同意以下", "", "","",
                        "和","示例用户协议", "https://www.study-app.example/app/user-agreement-20220613.html",
                        "", "和", "示例隐私政策",
                        "https://www.study-app.example/app/privacy-policy-20220613.html",
                        " ")
                .setPrivacyAddFrenchQuotes(true)
                .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)//设置协议抖动效果
                .build();
    }
    /**
     * Builds the "other login" block shown on the auth page and registers it under the key
     * "third_login_button" with root view id 0 and an empty custom interface.
     */
    private void initThirdLogin() {
        // Inflated with no parent; it matches the parent both ways, and the 430dp top
        // margin places the content low on the auth page.
        final LinearLayout otherLoginView = (LinearLayout) LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_other_login, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, CommonUtil.dp2px(430), 0, 0);
        otherLoginView.setLayoutParams(layoutParams);
        // Tapping tvOtherLogin only dismisses the auth page; it starts no login itself.
        otherLoginView.findViewById(R.id.tvOtherLogin).setOnClickListener(view -> OneLoginHelper
                .with()
                .dismissAuthActivity());

        /* 自定义视图 */
        OneLoginHelper.with().addOneLoginRegisterViewConfig("third_login_button",
                new AuthRegisterViewConfig.Builder()
                        .setView(otherLoginView)
                        .setRootViewId(0)
                        .setCustomInterface(context -> {
                        })
                        .build());
    }

    /**
     * Attaches the input watcher, builds the clickable agreement text, and sets up the countdown
     * listener on the code button.
     */
    private void initView() {
        // 输入监听
        mEtPhone.addTextChangedListener(mTextChangedListener);
        mEtCode.addTextChangedListener(mTextChangedListener);

        // 注册协议和隐私协议
        final String key1 = getResources().getString(R.string.user_agreement);
        final String key2 = getResources().getString(R.string.register_privacy);
        final String s = getResources().getString(R.string.have_read_agreement) + key1 + "和" + key2;
        // indexOf returns the first match. For example, with prefix "P", key1 "A" and key2 "B", s
        // is "PA和B", i is 1 and k is 3, so the spans cover [1,2) and [3,4).
        final int i = s.indexOf(key1);
        final int k = s.indexOf(key2);
        SpannableString spannedString = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        // The second argument true makes the size 12 in dip rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(12, true);
        spannedString.setSpan(colorSpan, i, i + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(sizeSpan, i, i + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(colorSpan1, k, k + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(sizeSpan1, k, k + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens CommonWebActivity with a "url" and a "title" in the bundle. updateDrawState only
        // turns off the underline and does not call super, so the link keeps the theme color from
        // the ForegroundColorSpan.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.study-app.example/app/user-agreement-20220613.html");
                bundle.putString("title", key1);
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.study-app.example/app/privacy-policy-20220613.html");
                bundle.putString("title", key2);
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan, i, i + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(clickableSpan1, k, k + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvRegisterPrivacy.setText(spannedString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mTvRegisterPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // Start greys out and disables the button and sets isSend. Finish restores the label,
        // color and enabled state and clears isSend. Loading and error ticks do nothing.
        mTvVerificationCode.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {

            @Override
            public void onCountDownLoading(int time) {

            }

            @Override
            public void onCountDownError() {
            }

            @Override
            public void onCountDownFinish() {
                mTvVerificationCode.setTextColor(getResources().getColor(R.color.login_button));
                mTvVerificationCode.setText(getResources().getString(R.string.sms_code));
                mTvVerificationCode.setEnabled(true);

                isSend = false;
            }

            @Override
            public void onCountDownStart() {
                mTvVerificationCode.setTextColor(getResources().getColor(R.color.color_hint_two));
                mTvVerificationCode.setEnabled(false);

                isSend = true;
            }
        });
    }

    /**
     * Only onTextChanged is used. It fires for edits in either field and recomputes both button
     * states from the current field contents.
     */
    private final TextWatcher mTextChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The code button depends only on the phone field being non-empty; the phone format is
            // checked later on click.
            setCodeEnabled(mEtPhone.getText().length() > 0);
            setLoginShow();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 设置获取验证码按钮是否可点击
     */
    private void setCodeEnabled(Boolean isEnable) {
        // Example: typing during a countdown gives isEnable true and isSend false-negated to
        // false, so the button stays disabled and grey.
        mTvVerificationCode.setEnabled(isEnable && !isSend);
        mTvVerificationCode.setTextColor(getResources()
                .getColor(isEnable && !isSend ? R.color.login_button : R.color.color_hint_two));
    }

    /**
     * 设置登录是否可以点击
     */
    private void setLoginShow() {
        // Enables the login button when both fields are non-empty; the real validation happens in
        // the tvAgreeLogin click branch.
        String username = mEtPhone.getText().toString();
        String vCode = mEtCode.getText().toString();
        mTvAgreeLogin.setEnabled(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(vCode));
    }

    /**
     * 验证码登录
     */
    private void loginSmsCode(String mobile, String smsCode) {
        // The JSON body holds mobile, smsCode and the smsCodeCallback saved from the earlier send.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("smsCodeCallback", mSmsCodeCallback);
        PostJsonBody postJsonBody = PostJsonBody.create(new Gson().toJson(params));
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response cannot reach a dead screen.
        ApiService.getUserService().loginSmsCode(postJsonBody).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // 登录成功
                        LoginModel loginModel = new Gson().fromJson(object.toString(), LoginModel.class);
                        UserBean userBean = new UserBean();
                        userBean.userId = loginModel.userId;
                        userBean.province = loginModel.province;
                        userBean.studyStage = loginModel.studyStage;
                        userBean.token = loginModel.token;
                        loginModel.user = userBean;

                        LoginUtils.setLoginInfo(loginModel);
                        // Only the SMS path stores the phone number, under the key "PHONE".
                        MMKVUtils.putString("PHONE", mobile);
                        CommonParameter.getInstance().setToken(loginModel.token);
                        // The event is posted before finish, so listeners learn of the login while
                        // this screen closes.
                        EventBus.getDefault().post(new MessageEvent("login_success"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void smsSend(String mobile) {
        // Sends only the mobile number. The returned callback value is kept for the login request
        // that follows.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        PostJsonBody postJsonBody = PostJsonBody.create(new Gson().toJson(params));
        ApiService.getUserService().sendSmsCode(postJsonBody).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        LoginModel loginModel = new Gson().fromJson(object.toString(), LoginModel.class);
                        // Each successful send overwrites the stored callback. A response without
                        // the field leaves it null, and SMS login then stays blocked.
                        if (loginModel != null) {
                            mSmsCodeCallback = loginModel.smsCodeCallback;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 一键登录
     */
    private void toOneKeyLogin(String processId, String accessToken, String authCode) {
        // The SDK token is sent under the name "sdkToken". authCode may be an empty string when
        // the result had no "authcode".
        Map<String, Object> params = new HashMap<>();
        params.put("processId", processId);
        params.put("sdkToken", accessToken);
        params.put("authCode", authCode);

        PostJsonBody postJsonBody = PostJsonBody.create(new Gson().toJson(params));
        ApiService.getUserService().oneKeyLogin(postJsonBody).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // Closes the auth page before saving the login. Unlike the SMS path, only
                        // userId and token are copied into UserBean, and no phone is stored.
                        OneLoginHelper
                                .with()
                                .dismissAuthActivity();
                        LoginModel loginModel = new Gson().fromJson(object.toString(), LoginModel.class);
                        UserBean userBean = new UserBean();
                        userBean.userId = loginModel.userId;
                        userBean.token = loginModel.token;
                        loginModel.user = userBean;

                        LoginUtils.setLoginInfo(loginModel);
                        CommonParameter.getInstance().setToken(loginModel.token);
                        EventBus.getDefault().post(new MessageEvent("login_success"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 显示取号的 Loading 框
     */
    private void showPreLoading() {
        // Built once and then reused. It cannot be cancelled by back or by touching outside, so
        // only code dismisses it.
        if (dialog == null) {
            LoadDialog.Builder builder = new LoadDialog.Builder(this);
            builder.setMessage("取号中...");
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            dialog = builder.build();
        }
        // The isShowing check stops a second show when the onInit and ivPhone paths both run.
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * 关闭预取号的 Loading 框
     */
    private void dismissPreLoading() {
        // Null- and visibility-guarded, so it can be called from onPause, onStop and onResult in
        // any order.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed whenever the activity loses the foreground. onStop repeats this in
        // case onPause found nothing to close.
        dismissPreLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPreLoading();
    }

    /**
     * 一键登录结果监听器
     */
    private static class MyOneLoginListener extends AbstractOneLoginListener {
        private WeakReference<LoginActivity> activityWeakReference;

        public MyOneLoginListener(LoginActivity loginActivity) {
            activityWeakReference = new WeakReference<>(loginActivity);
        }
        @Override
        public void onSwitchButtonClick() {
            super.onSwitchButtonClick();
        }

        @Override
        public void onBackButtonClick() {
            // The back button on the auth page closes this activity as well, not just the auth
            // page.
            LoginActivity loginActivity = activityWeakReference.get();
            if (loginActivity == null) return;
            // 点击返回按钮关闭授权页
            loginActivity.finish();
        }

        @Override
        public void onLoginButtonClick() {
            /* 点击登录按钮时回调 */
            MyLog.logInfo("=====MyOneLoginListener=====", "当前点击了登录按钮");
        }

        @Override
        public void onLoginLoading() {
            /* 点击“一键登录”按钮后会触发此方法 */
            LoginActivity loginActivity = activityWeakReference.get();
            // Reuses the dialog only if showPreLoading has already created it; otherwise no
            // loading indicator appears.
            if (loginActivity != null && loginActivity.dialog != null) {
                loginActivity.dialog.show();
            }
        }

        /**
         * 结果监听
         */
        @Override
        public void onResult(JSONObject s) {
            // optInt is used here so that logging a result without a status prints 0 instead of
            // throwing.
            Log.i("=====MyOneLoginListener=====", "取号结果为：" + s.optInt("status"));
            //收到onResult回调后，移除加载框。
            LoginActivity loginActivity = activityWeakReference.get();
            // The dialog is removed before parsing, so it closes on every result, success or
            // failure.
            if (loginActivity != null) loginActivity.dismissPreLoading();
            try {
                int status = s.getInt("status");
                // On 200, a missing "process_id" or "token" makes getString throw and falls into
                // the catch. A missing "authcode" gives an empty string. The return skips the
                // dismissal below, and toOneKeyLogin closes the auth page after a successful
                // login.
                if (status == 200) {//取号成功，进行一键登录
                    String processId = s.getString("process_id");
                    String accessToken = s.getString("token");
                    String authCode = s.optString("authcode");
                    if (loginActivity != null) loginActivity.toOneKeyLogin(processId, accessToken, authCode);
                    return;
                }
                // A non-200 result without "errorCode" also throws into the catch. For these two
                // codes the method returns early and leaves the auth page and dialog as they are.
                String errorCode = s.getString("errorCode");
                if ("-20301".equals(errorCode) || "-20302".equals(errorCode)) {
                    return;
                }
                /* 这里是失败情况，请查看具体错误码 （errorCode）和描述 （errorMsg） */
                MyLog.logInfo("====MyOneLoginListener=====", "取号失败:" + s.toString());
            } catch (JSONException e) {
                MyLog.logInfo("====MyOneLoginListener=====", "取号失败:" + s.toString());
            }
            // Every other failure, parse errors included, reaches here: the dialog is closed and
            // the auth page dismissed.
            onVerifyEnd();
            OneLoginHelper
                    .with()
                    .dismissAuthActivity();
        }

        /**
         * 关闭dialog
         */
        private void onVerifyEnd() {
            // Dismisses without an isShowing check, unlike dismissPreLoading.
            LoginActivity loginActivity = activityWeakReference.get();
            if (loginActivity != null && loginActivity.dialog != null) {
                loginActivity.dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and clears the field before super.onDestroy, so no timer callback
        // touches the button afterward. The auth page is dismissed last.
        if (mTvVerificationCode != null) {
            mTvVerificationCode.cancel();
            mTvVerificationCode = null;
        }
        super.onDestroy();
        OneLoginHelper
                .with()
                .dismissAuthActivity();
    }
}
