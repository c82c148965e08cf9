/*
 * Serves as the entry screen for the Holland test. It shows a fixed title, reads a token from the
 * launching intent, and on click opens either the question screen or the login screen. It listens
 * on EventBus for XPesonalityTestSuccessEven and closes itself when one arrives. getActTag turns
 * the token into a tag string.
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
import com.melvozo.student.logic.even.XPesonalityTestSuccessEven;
import com.melvozo.student.tools.helper.UserManager;

import io.rong.eventbus.EventBus;

public class HollendAppraisalActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hollend_appraisal;
    }

    @Override
    public void initData() {
        // Registering here lets onEventMainThread receive events on the main thread.
        EventBus.getDefault().register(HollendAppraisalActivity.this);
        // The value is read from an extra under a fixed key. It is null when the extra is absent,
        // and getActTag treats null as empty.
        token = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        headbar_title.setText("霍兰德职业兴趣测评");
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.start_personality_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.start_personality_test:
                // With no signed-in user, login opens instead of the quiz. In both cases no extras
                // are passed.
                if (UserManager.getUser() == null) {
                    LoginActivity.start(context, null);
                } else {
                    HPersonalityAssessmentActivity.start(context, null);
                }
                break;
        }
    }

    public void onEventMainThread(XPesonalityTestSuccessEven xPesonalityTestSuccessEven) {
        // A successful test result closes this intro screen.
        finish();
    }

    public static void start(Context context, Intent intent) {
        Intent i = new Intent(context, HollendAppraisalActivity.class);
        if (intent != null) {
            i.putExtras(intent);
        }
        context.startActivity(i);
    }

    @Override
    protected String getActTag() {
        String umtag = "";
        // "xMajor" maps to "HOLLANDTest" and "test" maps to "THOLLANDTest". Any other token,
        // including null or empty, yields "".
        if (!TextUtils.isEmpty(token)) {
            switch (token) {
                case "xMajor":
                    umtag = "HOLLANDTest";
                    break;
                case "test":
                    umtag = "THOLLANDTest";
                    break;

            }
        }
        return umtag;
    }
}
