/*
 * Shows a result screen whose header title is fixed in initData and offers three exits, all
 * handled by onViewClicked.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.abroad.AbroadHomepageActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 通用评价成功跳转
 */

public class LiuxuePingjiaResultActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liuxue_pingjia_result;
    }

    @Override
    public void initData() {
        // 初始化标题栏
        headbarTitle.setText("给Ta评价");
    }

    /**
     * Every choice finishes this screen: back just closes it, text1 first opens
     * AbroadHomepageActivity, and text2 first sets RESULT_OK so a caller that used
     * startActivityForResult can tell that option was picked.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text1, R.id.text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:
                startActivity(new Intent(context, AbroadHomepageActivity.class));
                finish();
                break;
            case R.id.text2:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
