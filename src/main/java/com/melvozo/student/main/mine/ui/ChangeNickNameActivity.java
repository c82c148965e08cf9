/*
 * Lets the user edit their nickname. onInit fills the field from the "NickName" intent extra. The
 * Save text in the title bar checks the trimmed input, and setMyInfo sends it to the server. On
 * success the new name is posted over EventBus as "set_name_success" with a "nick_name" extra, a
 * toast confirms it, and the activity closes.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：更改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.etNickName)
    ClearEditText mEtNickName;

    /**
     * Holds the incoming name at first, then the accepted trimmed input that setMyInfo sends and
     * broadcasts; it stays null when the intent has no extras.
     */
    private String mNickName;


    /**
     * 修改昵称
     */
    private void setMyInfo() {

        final Map<String, Object> map = new HashMap<>();
        // The body is a JSON object holding only nickName, e.g. {"nickName":"Ann"}.
        map.put("nickName", mNickName);

        ApiService.getIndexService().setMyInfo(PostJsonBody.create(new Gson().toJson(map)))//发起请求
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {

                        Bundle bundle = new Bundle();
                        // Broadcasts the same trimmed value that was sent, so listeners receive
                        // exactly what the server accepted.
                        bundle.putString("nick_name", mNickName);

                        EventBus
                                .getDefault()
                                .post(new MessageEvent(bundle, "set_name_success"));

                        ToastUtils.showShortText(ChangeNickNameActivity.this, "昵称设置成功");
                        // The screen closes only after success; on error it stays open with the
                        // input intact so the user can retry.
                        finish();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTvHeading.setText("昵称");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("保存");
        mTxtRight.setTextColor(getResources().getColor(R.color.colorTheme));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Reads the current name passed in by the screen that opened this one.
            mNickName = extras.getString("NickName");
        }

        mEtNickName.setText(mNickName);

    }

    @OnClick({R.id.iv_back, R.id.txt_right})
    public void onViewClicked(View view) {

        // The keyboard is hidden before either action, so it does not stay open after the screen
        // closes.
        CommonUtil.hideKeyboardFrom(this, mEtNickName);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                String nickName = mEtNickName.getText().toString().trim();
                // Input made only of spaces trims to empty and is rejected with a toast, and no
                // request is sent.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShortText(this, "请输入昵称");
                    return;
                }
                mNickName = nickName;
                setMyInfo();
                break;
        }
    }
}
