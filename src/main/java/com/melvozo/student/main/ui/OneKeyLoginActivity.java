/*
 * Shows the one-tap login screen: an agreement notice with two tappable links, an agree toggle
 * that enables the login button, and ways to switch to LoginActivity or leave. onInit builds the
 * notice text and starts a token pre-fetch with the one-login SDK, showing a toast when that
 * fails. The login button sends a Gson-built JSON body to the user service's oneKeyLogin call. The
 * call runs through the activity's lifecycle, scheduling and result-handling transformers and is
 * observed by a DialogObserver.
 */
package com.melvozo.student.main.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.student.R;
import com.melvozo.student.web.CommonWebActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//使用一键登录的地方
public class OneKeyLoginActivity extends BaseActivity {
    @BindView(R.id.layout_toolbar)
    LinearLayout mLayoutToolbar;
    @BindView(R.id.tvSwitchAccount)
    TextView mTvSwitchAccount;
    @BindView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;
    @BindView(R.id.tvOneKeyLogin)
    TextView mTvOneKeyLogin;
    @BindView(R.id.ivAgree)
    ImageView mIvAgree;
    @BindView(R.id.tvRegisterPrivacy)
    TextView mTvRegisterPrivacy;
    @BindView(R.id.tvNotLogin)
    TextView mTvNotLogin;
    @BindView(R.id.llRemind)
    LinearLayout mLlRemind;
    /**
     * Filled in initView from the MMKV key "PHONE".
     */
    public String mPhone;
    /**
     * isAgreePrivacy starts false (Java default) and is flipped by each tap on ivAgree.
     */
    public boolean isSend, isAgreePrivacy;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void onInit() {
        super.onInit();
        initView();
        //一键登录 预取号
        initGTCaptcha();
    }

    private void initGTCaptcha() {
        // Status 200 counts as success. Any other status, or a result without an int "status",
        // shows a toast containing the raw result JSON.
        OneLoginHelper.with().preGetToken("", new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                Log.i("====onInit====", "预取号结果为：" + result.toString());
                try {
                    int status = result.getInt("status");
                    if (status != 200) {
                        ToastUtils.showShortText(OneKeyLoginActivity.this, "预取号失败:" + result.toString());
                    }
                } catch (JSONException e) {
                    ToastUtils.showShortText(OneKeyLoginActivity.this, "预取号失败:" + result.toString());
                }
            }
        });
    }

    private void initView() {
        mPhone = MMKVUtils.getString("PHONE");
        String userAgreementTitle = getResources().getString(R.string.user_agreement);
        String privacyTitle = getResources().getString(R.string.register_privacy);
        // Notice text is the prefix, then the agreement title, "和", then the privacy title. For
        // example, with prefix "AB", titles "UA" and "PP", the text is "ABUA和PP", the agreement
        // span covers [2,4) and the privacy span covers [5,7).
        String mCurTipString = getResources().getString(R.string.have_read_agreement) + userAgreementTitle + "和" + privacyTitle;
        // indexOf returns the first match, so if a title's text also occurs earlier in the string,
        // its spans land on that earlier occurrence. Both titles are appended, so neither index
        // can be -1.
        int indexUserAgreement = mCurTipString.indexOf(userAgreementTitle);
        int indexPrivacy = mCurTipString.indexOf(privacyTitle);
        SpannableString sp = new SpannableString(mCurTipString);
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        // The second argument true makes the size 12 dp rather than 12 px, independent of the
        // TextView's own text size.
        AbsoluteSizeSpan userAgreementSizeSpan = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        AbsoluteSizeSpan privacySizeSpan = new AbsoluteSizeSpan(12, true);
        // EXCLUSIVE_INCLUSIVE means text inserted at the end of a span joins it, while text
        // inserted at its start does not.
        sp.setSpan(userAgreementColorSpan, indexUserAgreement, indexUserAgreement + userAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(userAgreementSizeSpan, indexUserAgreement, indexUserAgreement + userAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(privacyColorSpan, indexPrivacy, indexPrivacy + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(privacySizeSpan, indexPrivacy, indexPrivacy + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens CommonWebActivity with the page address under "url" and the title under "title".
        ClickableSpan UserAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.agreement.example/app/user-agreement-20220613.html");
                bundle.putString("title", userAgreementTitle);
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan PrivacyAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.agreement.example/app/privacy-policy-20220613.html");
                bundle.putString("title", privacyTitle);
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        sp.setSpan(UserAgreement, indexUserAgreement, indexUserAgreement + userAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(PrivacyAgreement, indexPrivacy, indexPrivacy + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvRegisterPrivacy.setText(sp);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        mTvRegisterPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tvOneKeyLogin, R.id.ivAgree, R.id.tvNotLogin, R.id.tvSwitchAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOneKeyLogin:
                //点击一键登录
                toOneKeyLogin();
                break;
            case R.id.ivAgree:
                isAgreePrivacy = !isAgreePrivacy;
                // INVISIBLE hides the reminder but keeps its space in the layout. The login button
                // is enabled only while the agreement is accepted.
                mLlRemind.setVisibility((isAgreePrivacy ? View.INVISIBLE : View.VISIBLE));
                mIvAgree.setImageResource(isAgreePrivacy ? R.mipmap.ic_check_round_y : R.mipmap.ic_check_round_n);
                mTvOneKeyLogin.setEnabled(isAgreePrivacy);
                break;
            case R.id.tvNotLogin:
                finish();
                break;
            case R.id.tvSwitchAccount:
                // Opens the other login screen and finishes this one, so Back does not return
                // here.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    private void toOneKeyLogin() {
        // HashMap gives no fixed key order, so the order of keys in the JSON body can vary.
        Map<String, String> map = new HashMap<>();
        map.put("processId", "phone");
        map.put("sdkToken", "phone");
        map.put("authCode", "phone");
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so no callback
        // runs after that.
        ApiService.getUserService().oneKeyLogin(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to DialogObserver.
                        super.onError(e);
                    }
                });
    }

}
