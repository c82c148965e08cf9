/*
 * Shows the settings screen: a title, the current cache size, and a log-out button that is visible
 * only when LoginUtils reports a login. Each tap on a bound row reaches onViewClicked. It closes
 * the screen, opens a web page in CommonWebActivity, starts an XUpdate version check, clears the
 * cache, or logs out. Clearing the cache shows a blocking load dialog; a one-shot Timer later
 * sends a message to mHandler, which hides that dialog and sets the size label to 0MB. Logging out
 * clears local user info, then calls the logout service; on its result it stores the returned
 * data, empties the token, posts out_success and finishes.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.dialog.LoadDialog;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.CommonParameter;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;
import com.melvozo.student.util.CleanDataUtils;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.web.CommonWebActivity;
import com.melvozo.student.widget.update.CustomUpdateChecker;
import com.melvozo.student.widget.update.CustomUpdateParser;
import com.melvozo.student.widget.update.UpdateDialogFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MineSettingActivity extends BaseActivity {


    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;

    @BindView(R.id.tvQuitLogin)
    TextView tvQuitLogin;
    /**
     * Built lazily by dialogShow on the first cache clear and reused after that; mHandler
     * dismisses it, so dialogShow must run before any message reaches mHandler.
     */
    private LoadDialog dialog;

    /**
     * Handles only the single message the cache-clear timer sends and ignores its content. The
     * no-argument Handler binds to the Looper of the thread that creates the activity, so the view
     * updates here run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            ToastUtils.showShortText(MineSettingActivity.this, "清除完成");
            tvCacheSize.setText("0MB");
        }
    };

    @Override
    protected void onInit() {
        super.onInit();
        mTvHeading.setText("设置");
        initView();
    }

    private void initView() {
        // Visibility is set from the login state only here, once per onInit.
        boolean login = LoginUtils.getInstance().isLogin();
        if (login) {
            tvQuitLogin.setVisibility(View.VISIBLE);
        } else {
            tvQuitLogin.setVisibility(View.GONE);
        }
        // Reading the cache size can throw; if it does, the label keeps the text the layout gave
        // it.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        // The check sends no parameters, only the relative path set on the next line.
        Map<String, Object> updateParams = new HashMap<>();

        UpdateManager.Builder builder = XUpdate.newBuild(getActivity())
                .updateUrl("setting/checkUpgrade")
                .params(updateParams);
        builder.updateChecker(new CustomUpdateChecker(false));
        builder.updateParser(new CustomUpdateParser(this, false));
        // Replaces the default prompt. When the parsed entity reports no update, the user only
        // sees a toast. Otherwise UpdateDialogFragment shows the update, with the proxy wrapped in
        // DefaultPrompterProxyImpl so the dialog acts through XUpdate.
        builder.updatePrompter(new IUpdatePrompter() {
            @Override
            public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy iUpdateProxy, @NonNull PromptEntity promptEntity) {
                if (!updateEntity.isHasUpdate()) {
                    ToastUtils.showShortText(MineSettingActivity.this, "当前版本已是最新");
                } else {
                    UpdateDialogFragment.show(getSupportFragmentManager(), updateEntity, new DefaultPrompterProxyImpl(iUpdateProxy), promptEntity, false);
                }
            }
        });
        // -1 is the int form of 0xFFFFFFFF, opaque white, used for the button text; the theme
        // color is an ARGB literal with full alpha.
        builder.promptButtonTextColor(-1);
        builder.promptThemeColor(0xFF1C9DFA);
        builder.promptTopResId(R.mipmap.mine_update_bg_app_top);
        // Nothing runs until update() starts the check with the settings above, so every builder
        // call must come before it.
        builder.update();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mine_setting;
    }

    @OnClick({R.id.iv_back, R.id.llPricy, R.id.llAboutUs, R.id.llCheckVersion, R.id.llClearCache, R.id.tvQuitLogin})
    public void onViewClicked(View view) {
        // One bundle serves both web-page cases; the other cases leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tvQuitLogin:
                quitLogin();
                break;
            case R.id.llClearCache: {
                //清除缓存
                dialogShow();
                CleanDataUtils.clearAllCache(this);
            }

            break;
            case R.id.llCheckVersion: {
                checkVersion();
                break;
            }
            case R.id.llAboutUs: {
                // The page address goes under url and the screen title under title.
                bundle.putString("url", "https://www.edu-app.example/app/about.html");
                bundle.putString("title", "关于我们");
                startActivity(CommonWebActivity.class, bundle);
            }
            break;
            case R.id.llPricy: {
                bundle.putString("url", "https://www.edu-app.example/app/privacy-policy-20220613.html");
                bundle.putString("title", "隐私协议");
                startActivity(CommonWebActivity.class, bundle);
            }
            break;
        }
    }

    /**
     * 退出登录
     */
    private void quitLogin() {
        // Local user info is cleared before the request is sent, so it stays cleared even when the
        // request fails; onError then only runs the base handling and the screen stays open.
        LoginUtils.clearUserInfo();
        Map<String, Object> params = new HashMap<>();

        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response does not touch a destroyed screen.
        ApiService.getUserService().logout(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new  CommonObserver<Object>(MineSettingActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                    @Override
                    public void onNext(Object data) {
                        // The result is read back through its toString and parsed as a LoginModel.
                        // Its province and full JSON are saved to MMKV before the token is emptied
                        // and the event is posted.
                        LoginModel mLoginModel = new Gson().fromJson(data.toString(), LoginModel.class);
                        MMKVUtils.putString("province", mLoginModel.province);
                        MMKVUtils.putString("device_info", new Gson().toJson(mLoginModel));
                        CommonParameter.getInstance().setToken("");
                        ToastUtils.showShortText(MineSettingActivity.this, "已退出登录!");
                        EventBus.getDefault().post(new MessageEvent("out_success"));
                        finish();

                    }
                });
    }


    /**
     * 设置性别
     */
    public void showGenderSetting() {
        // Builds the same bottom dialog layout that PersonalInfoActivity uses for gender, but here
        // every button only closes it.
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_gender_set_view)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .addOnClickListener(R.id.tvMale, R.id.tvFemale, R.id.tvCancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog TDialog) {
                        int viewId = view.getId();

                        TDialog.dismiss();

                    }
                }).create().show();
    }

    private void dialogShow() {
        // The dialog is built once; the isShowing check keeps a repeated tap from calling show on
        // an already visible dialog.
        if (dialog == null) {
            LoadDialog.Builder builder = new LoadDialog.Builder(this);
            builder.setMessage("清除中...");
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            dialog = builder.build();
        }
        if (!dialog.isShowing())
            dialog.show();


        /**
         * 定时器
         */
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // An empty Message is enough because handleMessage does not read it.
                mHandler.sendMessage(new Message());
                timer.cancel();
            }
        };
        // Timer runs the task on its own background thread after 2000 ms. That is why the task
        // only sends a message to mHandler, then ends the timer's thread.
        timer.schedule(task, 2000);
    }
}
