/*
 * Shows the student's profile page. On view creation and on each login, logout or profile-edit
 * EventBus message, it re-reads the login state, switches between the login prompt and the profile
 * card, and fetches the profile; pull-to-refresh only refetches. Each reply is parsed into a
 * UserBean, which fills the name, subject, score and count labels and becomes the object handed to
 * the profile and score editors. After a login or profile edit, that profile is also merged into
 * the stored login model and saved. Every successful fetch ends by broadcasting the province and
 * study stage over EventBus.
 */
package com.melvozo.student.main.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.LoginModel;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.main.home.ui.AllFollowedActivity;
import com.melvozo.student.main.mine.ui.BrowsingHistoryActivity;
import com.melvozo.student.main.mine.ui.MineSettingActivity;
import com.melvozo.student.main.mine.ui.PersonalInfoActivity;
import com.melvozo.student.main.mine.ui.PreSignUpActivity;
import com.melvozo.student.main.mine.ui.ScoreSettingActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe: 我的
 */
public class HomeMineFragment extends BaseFragment implements OnRefreshListener {

    /**
     * These view fields are filled by HomeMineFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.rivAvatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.ivGender)
    ImageView mIvGender;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.llAreaGrade)
    LinearLayout mLlAreaGrade;
    @BindView(R.id.tvSuject)
    TextView mTvSuject;
    @BindView(R.id.llScore)
    LinearLayout mLlScore;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.tvGradeSettings)
    TextView mTvGradeSettings;
    @BindView(R.id.ivGradeSettings)
    ImageView mIvGradeSettings;
    @BindView(R.id.tvFocusNum)
    TextView mTvFocusNum;
    @BindView(R.id.llFocus)
    LinearLayout mLlFocus;
    @BindView(R.id.tvSignUpNum)
    TextView mTvSignUpNum;
    @BindView(R.id.llSignUp)
    LinearLayout mLlSignUp;
    @BindView(R.id.tvHistoryNum)
    TextView mTvHistoryNum;
    @BindView(R.id.llHistory)
    LinearLayout mLlHistory;
    @BindView(R.id.llContactUs)
    LinearLayout mLlContactUs;
    @BindView(R.id.tvFeedback)
    TextView mTvFeedback;
    @BindView(R.id.llFeedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivUserMsg)
    ImageView mIvUserInfo;
    @BindView(R.id.clUserInfo)
    ConstraintLayout mClUserInfo;
    /**
     * A snapshot of LoginUtils taken in intView, which the click handler reads; it is refreshed
     * only when intView runs again after a login, logout or profile event.
     */
    private boolean isLogin; //是否登录（默认未登录）
    private int mYear; //当前年份
    /**
     * Last parsed profile, null until the first successful fetch; it is passed as the UserInfo
     * extra to the personal-info and score screens.
     */
    private UserBean mUserInfo; //我的个人信息
    /**
     * Set by login and profile-edit events and cleared in setData after one merge, so only the
     * first fetch after such an event writes the profile back into the stored login model.
     */
    private boolean isLoginSuccess; //是否登陆成功

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // on this instance when its view is recreated, hence the check; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The year is taken in the GMT+8 zone, so near the turn of the year it follows that zone
        // rather than the device's own.
        Time time = new Time("GMT+8");
        time.setToNow();
        mYear = time.year; //当前年份
        // intView sets visibility from the stored login flag first; getUserInfo then fetches
        // whatever that flag says.
        intView();
        getUserInfo();
    }

    /**
     * 根据高考年份得出年级
     */
    private String getGrade(int gaokaoYear) {
        String grade = "";
        if (gaokaoYear == 0) {
            return "";
        }
        int diff = gaokaoYear - mYear;
        if (diff == 0) {
            grade = "高三";
        } else if (diff == 1) {
            grade = "高二";
        } else if (diff == 2) {
            grade = "高一";
        }
        return grade;
    }

    private void intView() {
        // Re-run on every login, logout or profile event so the prompt and card toggle follows the
        // current state; the message icon stays hidden in both states.
        isLogin = LoginUtils.getInstance().isLogin();
        //是否需要展示"去登录"
        tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mClUserInfo.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mIvUserInfo.setVisibility(View.GONE);
        //刷新
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取个人信息
     * 个人中心-个人信息
     */
    private void getUserInfo() {
        // The request carries no fields: an empty map serialises with Gson to the body {}.
        HashMap<String, String> params = new HashMap<>();
        // bindUntilEvent disposes the subscription when the fragment reaches DESTROY, so neither
        // callback touches views after that point.
        ApiService.getIndexService()
                .getUserInfo(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ending the refresh in both onError and onNext keeps the pull-to-refresh
                        // spinner from staying open, whichever way the call ends.
                        mRefreshLayout.finishRefresh(); //结束刷新
                    }

                    @Override
                    public void onNext(Object o) {
                        // This runs before setData, so the spinner stops even if the parsing or
                        // binding below throws.
                        mRefreshLayout.finishRefresh(); //结束刷新
                        setData(o.toString()); //设置数据
                    }
                });
    }

    private void setData(String result) {
        // The reply object is turned back into a string and parsed with Gson, and mUserInfo is
        // assigned in the same step, so later clicks pass on this copy.
        UserBean user = mUserInfo = new Gson().fromJson(result, UserBean.class);
        // Falls back to the masked mobile number when the nickname is null or empty.
        mTvUserName.setText(TextUtils.isEmpty(user.nickName) ? CommonUtil.maskPhone(mUserInfo.mobile) : mUserInfo.nickName);
        mTvSuject.setText(mUserInfo.gaokaoCourse);
        // A score of 0 means no score is set, so the score row hides and the set-score prompt
        // shows; a score of 550 shows the row and hides the prompt.
        boolean hasScore = mUserInfo.gaokaoScore != 0;
        mTvScore.setText(mUserInfo.gaokaoScore + "");
        mLlScore.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        mTvGradeSettings.setVisibility(hasScore ? View.GONE : View.VISIBLE);
        mTvFocusNum.setText(mUserInfo.attentionCount + "");
        mTvSignUpNum.setText(mUserInfo.preRegistrationCount + "");
        mTvHistoryNum.setText(mUserInfo.browseArticleCount + "");
        // The device token comes from local MMKV storage, not from the reply, so the profile saved
        // below carries the locally stored token.
        mUserInfo.deviceToken = MMKVUtils.getString("deviceToken");
        //地区为空时使用本地保存的地区
        if (TextUtils.isEmpty(mUserInfo.province)) {
            mUserInfo.province = MMKVUtils.getString("province");
        }
        // The login ids and token are copied from the stored login model into the fresh profile,
        // the profile is attached to that model and saved, and the flag is cleared so plain
        // refreshes afterwards skip this.
        if (isLoginSuccess) {
            LoginModel loginInfo = LoginUtils.getLoginModel();
            mUserInfo.userId = loginInfo.userId;
            mUserInfo.accountId = loginInfo.accountId;
            mUserInfo.token = loginInfo.token;
            loginInfo.user = mUserInfo;
            LoginUtils.setLoginInfo(loginInfo);
            isLoginSuccess = false;
        }
        //发送通知
        Bundle bundle = new Bundle();
        // The province may already be the local fallback set above.
        bundle.putString("province", mUserInfo.province);
        bundle.putString("studyStage", mUserInfo.studyStage);
        mTvArea.setText(mUserInfo.province);
        mTvArea.setVisibility(TextUtils.isEmpty(mUserInfo.province) ? View.GONE : View.VISIBLE);
        mTvGrade.setText(mUserInfo.studyStage);
        mTvGrade.setVisibility(TextUtils.isEmpty(mUserInfo.studyStage) ? View.GONE : View.VISIBLE);
        // This is posted after every successful fetch, refreshes included, so listeners for this
        // message must tolerate repeats.
        EventBus.getDefault().post(new MessageEvent(bundle,"login_success_get_userinfo"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Login sets isLoginSuccess so that the next fetch saves the profile into the login model;
        // logout only updates the views and refetches.
        if ("login_success".equals(event.getMessage())) { //登录成功
            isLoginSuccess = true;
            intView();
            getUserInfo();
        } else if ("out_success".equals(event.getMessage())) { //退出成功
            intView();
            getUserInfo();
        } else if ("set_score_success".equals(event.getMessage()) //设置分数成功
                || "set_gender_success".equals(event.getMessage()) //设置性别成功
                || "set_name_success".equals(event.getMessage())) { //设置昵称成功
            // Profile edits reuse the login path, so the edited profile is also written back into
            // the stored login model.
            isLoginSuccess = true;
            intView();
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the same fetch; its observer ends the refresh animation.
        getUserInfo();
    }

    @OnClick({R.id.rivAvatar, R.id.tvUserName, R.id.ivUserMsg, R.id.llAreaGrade, R.id.clGradeSettings, R.id.llFocus,
            R.id.llSignUp, R.id.llHistory, R.id.llSetting, R.id.tvLogin, R.id.llFeedback, R.id.ivGradeSettings})
    public void onViewClicked(View view) {
        // Only the profile and score branches put anything in this bundle, always under the key
        // UserInfo.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rivAvatar: //头像
            case R.id.tvUserName: //昵称
            case R.id.llAreaGrade: //地区
                // Signed-out users go to login instead; this break skips the profile screen.
                if (!isLogin) { //如果未登陆
                    startActivity(LoginActivity.class);
                    break;
                }
                bundle.putSerializable("UserInfo", mUserInfo);
                startActivity(PersonalInfoActivity.class, bundle); //个人信息
                break;
            case R.id.clGradeSettings: //分数修改
            case R.id.ivGradeSettings:
                if (!isLogin) { //如果未登陆
                    startActivity(LoginActivity.class);
                    break;
                }
                bundle.putSerializable("UserInfo", mUserInfo);
                startActivity(ScoreSettingActivity.class, bundle); //设置分数
                break;
            // These three destinations open without any login check.
            case R.id.llFocus: //全部关注
                startActivity(AllFollowedActivity.class);
                break;
            case R.id.llSignUp: //预报名
                startActivity(PreSignUpActivity.class);
                break;
            case R.id.llHistory: //浏览历史
                startActivity(BrowsingHistoryActivity.class);
                break;
            case R.id.llFeedback: //意见反馈
                // The feedback screen is opened first, and the permission prompts and back icon
                // are set after it, again on every click.
                FeedbackAPI.openFeedbackActivity();
                //相机
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    public void interrupt(Context context, String permissionName, String[] permissions, final InterruptCallback callback) {
                        showDialog(context, "相机", "拍照问题进行反馈", callback);
                    }
                });
                //相册
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    public void interrupt(Context context, String permissionName, String[] permissions, final InterruptCallback callback) {
                        showDialog(context, "相册", "选择问题照片进行反馈", callback);
                    }
                });
                FeedbackAPI.setBackIcon(R.mipmap.icon_back);
                break;
            case R.id.llSetting: //设置
                startActivity(MineSettingActivity.class);
                break;
            // Ignored when signed in; intView hides this prompt in that state anyway.
            case R.id.tvLogin: //立即登录
                if (isLogin) {
                    break;
                }
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Concatenates the permission name into fixed texts, e.g. 相机 gives the title 相机权限说明 and the
     * message 相机权限作用： followed by msg.
     */
    private void showDialog(Context context, String permissionText, String msg, final InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(permissionText + "权限说明");
        builder.setMessage(permissionText + "权限作用：" + msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 用户点击Ok，继续申请权限
                // 调用callback的goOnRequest或者stopRequest表示是否继续向系统弹窗提示申请权限。
                callback.goOnRequest();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 用户点击取消，取消本次权限申请
                // 调用callback的goOnRequest或者stopRequest表示是否继续向系统弹窗提示申请权限。
                callback.stopRequest();
            }
        });
        builder.show();
    }

}
