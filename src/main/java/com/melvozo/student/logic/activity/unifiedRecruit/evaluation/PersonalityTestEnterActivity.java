/*
 * Entry screen shown before the personality assessment. initData registers the activity on the
 * EventBus, reads a string extra into token and sets the header title. Back finishes the screen;
 * start opens login when no user is present, otherwise the assessment screen. A posted
 * PesonalityTestSuccessEven also closes this screen, and getActTag turns token into a tag.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.even.PesonalityTestSuccessEven;
import com.melvozo.student.tools.helper.UserManager;

import io.rong.eventbus.EventBus;

/**
 * Description:人格测试入口
 */
public class PersonalityTestEnterActivity extends BaseActivity {
    private String token ="";
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_enter;
    }

    @Override
    public void initData() {
        // Registering here lets onEventMainThread receive the success event that closes this
        // screen.
        EventBus.getDefault().register(this);
        // getStringExtra returns null when the intent lacks this extra, which replaces the ""
        // default.
        token = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        headbar_title.setText(R.string.title_zhiye_pingce);
    }

    @OnClick({R.id.headbar_left_btn_container,R.id.start_personality_test})
    public void modeSwitch(View v){
        switch (v.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.start_personality_test:
                // With no user, login opens instead and this screen stays underneath.
                if(UserManager.getUser()==null){
                    LoginActivity.start(context,null);
                }else{
                    PersonalityAssessmentActivity.start(context,null);
                }

                break;
        }
    }

    /**
     * 关闭当前页
     */
    public void onEventMainThread(PesonalityTestSuccessEven even) {
        finish();
    }

    public static void start(Context context, Intent starter) {
        Intent intent = new Intent(context, PersonalityTestEnterActivity.class);
        // Copying the caller's extras is how the token extra reaches initData.
        if (starter != null)
            intent.putExtras(starter);
        context.startActivity(intent);
    }

    @Override
    protected String getActTag() {
        // isEmpty covers both null and "", so the switch never runs on null, which would throw
        // NullPointerException; for example, "xMajor" gives "MBTITest".
        if(!TextUtils.isEmpty(token)){
            switch (token){
                case "xMajor":
                    return "MBTITest";
                case "test":
                    return "TMBTITest";
                default:
                    return "";
            }
        }
        return "";
    }
}
