/*
 * Drives the splash screen's startup sequence. When no privacy flag is stored, it shows a privacy
 * dialog whose two linked terms open web pages. Accepting stores the flag, starts the fade and
 * fetches a device token and the home pop-up ad; refusing closes the screen. Later launches fetch
 * an opening-screen ad and then fade in, while the token request or network check and the update
 * check run alongside. The move to MainActivity goes through onIntent, reached from the post-fade
 * timer, an ignore_update event or a failed opening-ad request, and all delayed work shares one
 * main-thread Handler that onDestroy clears.
 */
package com.melvozo.student.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.bean.CommonParameter;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.OpenBean;
import com.melvozo.student.bean.OpenModel;
import com.melvozo.student.dialog.PrivacyPolicyDialog;
import com.melvozo.student.main.home.bean.HomePopUpBean;
import com.melvozo.student.main.home.bean.HomePopUpModel;
import com.melvozo.student.util.GlideUtil;
import com.melvozo.student.util.TDialogUtils;
import com.melvozo.student.web.CommonWebActivity;
import com.melvozo.student.widget.update.CustomUpdateChecker;
import com.melvozo.student.widget.update.CustomUpdateParser;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.llSplash)
    LinearLayout mLlSplash;
    @BindView(R.id.ivSplash)
    ImageView mIvSplash;

    /**
     * Created in startFadeAnimation; setListener relies on it already being set.
     */
    private Animation mFadeIn;

    /**
     * Handed to MainActivity by onIntent; it stays null if no pop-up ad has come back by then.
     */
    private HomePopUpBean mAdBean;//首页弹窗模型类
    private OpenBean mOpenBean;//开屏广告模型类

    /**
     * Bound to the main looper, so both delayed runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, posted 200 ms after startup or after the token request ends.
     */
    private final Runnable networkRunnable = this::checkNetwork;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_splash;
    }

    /**
     * 检测网络是否没有连接
     */
    private void checkNetwork() {
        // Only a connected device goes on to the update check; offline, the user gets a dialog
        // whose second button opens wireless settings, and nothing else is scheduled from here.
        if (CommonUtil.getNetworkType(this) != 0) {//有网络
            getVersion();
        } else {//没有网络
            TDialogUtils.twoButtonDialog(getActivity(), "提示", "没有连接网络", "取消", "去设置", null,
                    new Runnable() {
                        @Override
                        public void run() {
                            //跳转到网络设置页面
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    }, false);
        }

    }

    /**
     * 获取首页弹出层的广告显示数据
     */
    private void getAdList() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", "1016");
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so these
        // callbacks do not run afterwards.
        ApiService.getIndexService().fetchAdList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        // Re-parses the string form of the result into HomePopUpModel and keeps
                        // only the first pop-up ad; an empty or missing list leaves mAdBean
                        // unchanged.
                        HomePopUpModel homePopUpModel = new Gson().fromJson(object.toString(), HomePopUpModel.class);
                        if (homePopUpModel != null && homePopUpModel.popUpAdList != null && homePopUpModel.popUpAdList.size() > 0) {
                            mAdBean = homePopUpModel.popUpAdList.get(0);//得到首页弹窗的广告位的信息
                        }
                    }
                });
    }

    private void getOpenAd() {
        HashMap<String, Object> map = new HashMap<>();
        ApiService.getIndexService().fetchOpenAd(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without an opening ad the fade and its timer never start, so this call
                        // is what moves the user on after a failure.
                        onIntent();
                    }

                    @Override
                    public void onNext(Object object) {
                        OpenModel openModel = new Gson().fromJson(object.toString(), OpenModel.class);
                        // With an ad, its image loads into ivSplash with splash_bg_1 as the
                        // fallback resource; with or without one, the fade starts next.
                        if (openModel != null && openModel.openAdList != null && openModel.openAdList.size() > 0) {
                            mOpenBean = openModel.openAdList.get(0);
                            GlideUtil.load(SplashActivity.this, mIvSplash, mOpenBean.imgUrl, R.mipmap.splash_bg_1);
                        }
                        startFadeAnimation();
                    }
                });
    }

    /**
     * 获取token
     */
    private void getToken() {
        Map<String, Object> map = new HashMap<>();
        // Identifies the device to the server; the reply carries the device token and the province
        // code.
        map.put("deviceIdentify", CommonUtil.getDeviceId(this));
        ApiService.getIndexService().fetchToken(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ask again for the token on the next launch, and still run the update check.
                        MMKVUtils.putBoolean("DEVICE_TOKEN_PENDING", true);
                        handler.postDelayed(networkRunnable, 200);
                    }

                    @Override
                    public void onNext(Object object) {
                        LoginModel loginModel = new Gson().fromJson(object.toString(), LoginModel.class);
                        // Clearing the pending flag stops the next launch from requesting a token
                        // again.
                        MMKVUtils.putBoolean("DEVICE_TOKEN_PENDING", false);

                        //全局赋值省份编码
                        MMKVUtils.putString("province", loginModel.province);
                        //全局赋值token
                        MMKVUtils.putString("deviceToken", loginModel.deviceToken);
                        // Stores the whole reply as JSON beside the two separate keys.
                        MMKVUtils.putString("device_info", new Gson().toJson(loginModel));

                        // Also puts the token on the CommonParameter singleton for use during this
                        // process.
                        CommonParameter.getInstance().setDeviceToken(loginModel.deviceToken);

                        // On this path the network and update check waits until the token reply
                        // has been handled.
                        handler.postDelayed(networkRunnable, 200);//请求网络，并且进行检测是否没有联网

                        getAdList();//获取首页弹窗广告的信息
                    }
                });
    }

    /**
     * 检测更新，从网络获取版本信息
     */
    private void getVersion() {
        if (getActivity() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        // Builds an XUpdate request against the relative path setting/upgrade with empty params;
        // checking and parsing go through the custom checker and parser, and the prompt uses white
        // button text and the top image set below.
        UpdateManager.Builder updateBuilder = XUpdate.newBuild(getActivity());
        updateBuilder.updateUrl("setting/upgrade");
        updateBuilder.params(map);
        updateBuilder.updateChecker(new CustomUpdateChecker(true));
        updateBuilder.updateParser(new CustomUpdateParser());
        updateBuilder.promptButtonTextColor(Color.WHITE);
        updateBuilder.promptThemeColor(-14901766);
        updateBuilder.promptTopResId(R.mipmap.update_bg_app_top);//更新时的弹窗顶部图片
        updateBuilder.update();
    }

    /**
     * 跳转下一个activity
     */
    private void onIntent() {
        // Once only: the timer still runs out after the prompt's release ("ignore_update") moved on.
        if (isFinishing()) return;
        // MainActivity receives the ad under the key AdBean; if the pop-up request has not
        // answered yet, the value is null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("AdBean", mAdBean);//首页弹窗广告的数据信息
        startActivity(MainActivity.class, bundle);

        // After finish(), isFinishing() is true, so later triggers return at the guard above.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every posted runnable, both the network check and the post-fade
        // timer, so nothing navigates or checks for updates after destroy.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // This is the way onward when the post-fade timer found isUpdateShow true and skipped
        // onIntent.
        if ("ignore_update".equals(messageEvent.getTag())) {
            onIntent();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registered at the start, before any update check can be started.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // A missing flag counts as not accepted, so a fresh install sees the dialog.
        boolean isPolicy = MMKVUtils.getBooleanOrDefault("SPLASH_PRIVACY_POLICY", false);
        if (!isPolicy) {
            showProtocolDialog();
        } else {
            App.getApplication().initUM();

            //获取开屏广告
            getOpenAd();

            // Set when an earlier token request failed; the network check is then held back until
            // the new token request ends.
            if (MMKVUtils.getBooleanOrDefault("DEVICE_TOKEN_PENDING", false)) {
                getToken();//token未获取成功，重新获取后再检测网络
            } else {
                handler.postDelayed(networkRunnable, 200);//请求网络，并且进行检测是否没有联网
            }

            //首页弹窗广告数据超过24小时才重新获取
            long currTime = System.currentTimeMillis();
            long lastTime = MMKVUtils.getLong("HOME_AD_TIME", 0);
            // 24 * 60 * 60 * 1000 = 86,400,000 ms; with no stored time lastTime is 0, so the
            // difference is far larger and the ads are fetched.
            if (currTime - lastTime > 24 * 60 * 60 * 1000) {
                getAdList();
            }
        }
    }

    @OnClick({R.id.ivSplash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSplash:
                // Without an ad or a link, taps do nothing; otherwise the link opens in whatever
                // app handles ACTION_VIEW for it.
                if (mOpenBean != null && mOpenBean.linkUrl != null) {
                    Uri uri = Uri.parse(mOpenBean.linkUrl);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // No app can open this link; stay on the splash screen.
                    }
                }
                break;
        }
    }

    /**
     * 开始动画
     */
    private void startFadeAnimation() {
        mFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // The 500 ms set here overrides whatever duration the fade_in resource declares.
        mFadeIn.setDuration(500);
        mLlSplash.startAnimation(mFadeIn);
        // Attaches the end listener that schedules the move onward.
        setListener();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // isUpdateShow true means the move onward waits for the update prompt's event rather
            // than this timer.
            if (!App.getApplication().isUpdateShow) {
                onIntent();
            }
        }
    };

    public void setListener() {
        mFadeIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With the 500 ms fade, this keeps the splash up about 3.5 s from the start of the
                // fade.
                handler.postDelayed(runnable, 3000);
            }
        });
    }

    public void showProtocolDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this).builder().setConfirm(new PrivacyPolicyDialog.ConfirmOnListener() {
            @Override
            public void onPass() {
                // Stored first, so the next launch takes the other branch of onInit.
                MMKVUtils.putBoolean("SPLASH_PRIVACY_POLICY", true);
                App.getApplication().initUM();

                // This path makes no opening-ad request, so the fade starts here directly and its
                // timer leads onward.
                startFadeAnimation();//开始闪屏淡入动画

                //在用户同意隐私协议后获取设备token
                getToken();

                //获取首页弹窗广告
                getAdList();
            }

            @Override
            public void onRefuse() {
                // Refusing closes the splash screen without starting any request.
                finish();
            }
        });
        dialog.show();
        final String text = getResources().getString(R.string.policy_thank_you);
        final String key1 = getResources().getString(R.string.user_agreement);
        final String key2 = getResources().getString(R.string.register_privacy);
        // Only the first occurrence of each term is styled, and both must appear in the text,
        // since setSpan rejects the -1 that indexOf returns for a miss.
        int key1Index1 = text.indexOf(key1);
        int key2Index2 = text.indexOf(key2);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        AbsoluteSizeSpan puSpan1 = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorTheme));
        AbsoluteSizeSpan puSpan2 = new AbsoluteSizeSpan(13, true);
        // For a term at index 10 with length 6, the span covers 10 to 16; EXCLUSIVE_INCLUSIVE
        // means text inserted at 16 would take the style too.
        spannableString.setSpan(colorSpan1, key1Index1, key1Index1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置字体颜色
        spannableString.setSpan(puSpan1, key1Index1, key1Index1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 设置字体大小 （true表示前面的字体大小单位为dip）
        spannableString.setSpan(colorSpan2, key2Index2, key2Index2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置字体颜色
        spannableString.setSpan(puSpan2, key2Index2, key2Index2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 设置字体大小 （true表示前面的字体大小单位为dip）

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.portal.example/app/user-agreement-20220613.html");
                bundle.putString("title", key1);
                // Opens the agreement page in the in-app web screen, titled with the linked term.
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Skipping super also skips the default link colour, so the ForegroundColorSpan's
                // theme colour shows without an underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.portal.example/app/privacy-policy-20220613.html");
                bundle.putString("title", key2);
                // Opens the privacy page the same way, titled with the second term.
                startActivity(CommonWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, key1Index1, key1Index1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, key2Index2, key2Index2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialog.getTextView().setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it the two terms
        // would not respond.
        dialog.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
