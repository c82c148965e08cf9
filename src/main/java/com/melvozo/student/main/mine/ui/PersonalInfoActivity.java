/*
 * Shows the user's masked phone number, nickname and gender from the UserBean passed under
 * UserInfo, and lets the user change gender through a bottom dialog. Choosing male or female
 * updates the label and mGender at once. setMyInfo then sends the gender code: success posts
 * set_gender_success, and failure restores the previous code and label. Tapping the nickname row
 * opens ChangeNickNameActivity with the current name; a set_name_success event carrying nick_name
 * updates the field and label. EventBus registration happens in onInit and is undone in onDestroy.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.UserBean;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改 昵称，性别
 */

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.rivAvatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;
    @BindView(R.id.tvNickName)
    TextView mTvNickName;
    @BindView(R.id.tvGender)
    TextView mTvGender;

    //1 男 2 女
    private int mGender;
    /**
     * Holds the raw nickname, which can be null or empty even while the label shows the masked
     * phone; this value, not the label text, is passed to ChangeNickNameActivity.
     */
    private String mNickName;
    //请求发出前的性别及显示文字
    private int mLastGender;
    private CharSequence mLastGenderText;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_personal_info;
    }

    private void setMyInfo() {
        // Only the gender code is sent. mGender can be 0 after onInit, but this method runs only
        // after a dialog choice sets it to 1 or 2.
        Map<String, Object> params = new HashMap<>();
        params.put("gender", mGender);
        ApiService.getIndexService().setMyInfo(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(PersonalInfoActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mGender = mLastGender;
                        mTvGender.setText(mLastGenderText);
                    }

                    @Override
                    public void onNext(Object data) {
                        // set_gender_success is meant for other subscribers; this activity's own
                        // handler reacts only to set_name_success.
                        EventBus.getDefault().post(new MessageEvent("set_gender_success"));
                        ToastUtils.showShortText(PersonalInfoActivity.this, "性别设置成功");
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that onInit never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery lets the label be set directly even when the event is posted off the main
     * thread. Events with any other message, or without a bundle, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("set_name_success".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mNickName = bundle.getString("nick_name");
                mTvNickName.setText(mNickName );

            }
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvHeading.setText("个人信息");


        // With no extras, the views keep their layout text and mGender stays 0. With extras but no
        // UserInfo, the labels show the placeholders below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            UserBean data = (UserBean) bundle.getSerializable("UserInfo");
            if (data != null) {
                mTvPhoneNumber.setText(CommonUtil.maskPhone(data.mobile));
                //未设置昵称，用手机号码填充
                mTvNickName.setText(TextUtils.isEmpty(data.nickName) ? CommonUtil.maskPhone(data.mobile) : data.nickName);
                // The gender label shows the received text as is. Only an exact 男 or 女 maps to
                // code 1 or 2, and any other text leaves mGender at 0.
                mTvGender.setText(data.gender);
                mNickName = data.nickName;

                if ("男".equals(data.gender)) {
                    mGender = 1;
                } else if ("女".equals(data.gender)) {
                    mGender = 2;
                }

            }else {
                mTvPhoneNumber.setText("无");
                mTvNickName.setText("未设置");
                mTvGender.setText("未设置");
            }
        }


    }

    @OnClick({R.id.iv_back, R.id.llNickName, R.id.llGender, R.id.rivAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.llNickName:{
                Bundle bundle = new Bundle();
                // mNickName may be null or empty here. The new name comes back through the
                // set_name_success event, not through an activity result.
                bundle.putString("NickName", mNickName);
                startActivity(ChangeNickNameActivity.class, bundle);
            }
                break;
            case R.id.llGender:
                showGenderSetting();
                break;
            case R.id.rivAvatar:
             ToastUtils.showShortText(PersonalInfoActivity.this, "该功能暂未开放!");
                break;
        }
    }

    /**
     * 设置性别
     */
    public void showGenderSetting() {
        // The dialog opens at the bottom at 0.85 of the screen width with 0.6 dimming; a tap
        // outside closes it with no choice made.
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

                        // The dialog closes for every bound button. Cancel matches neither branch
                        // below, so it changes nothing and sends no request.
                        TDialog.dismiss();

                        // The label and mGender change before the request and are restored if the
                        // request fails.
                        mLastGender = mGender;
                        mLastGenderText = mTvGender.getText();
                        if (viewId == R.id.tvMale) {
                            mTvGender.setText("男");
                            mGender = 1;
                            setMyInfo();
                        } else if (viewId == R.id.tvFemale) {
                            mTvGender.setText("女");
                            mGender = 2;
                            setMyInfo();
                        }
                    }
                }).create().show();
    }


}
