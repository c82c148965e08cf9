/*
 * Edits and saves a student's body record: height, a health level, colour blindness, and left and
 * right eye vision. initData loads the current user and the StudBasic record passed in the intent,
 * then calls bind to fill in the form from that record. Clicks go through onViewClicked, which
 * closes the screen, calls HelpNavigator.open, or calls GainUserData. GainUserData reads the form,
 * maps each checked radio button to a string and posts it with the user's location, the user id
 * and the intent's order_id. On a CODE of 1 it sets RESULT_OK and finishes.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelpNavigator;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StudBasic;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocBodyActivity extends BaseActivity {

    /**
     * The generated ViewBinder assigns these fields directly, so they cannot be private.
     */
    @Bind(R.id.headbar_title)
    TextView mHeadbarTitle;
    @Bind(R.id.edit1)
    EditText mEdit1;
    @Bind(R.id.radioGroup1)
    RadioGroup mRadioGroup1;
    @Bind(R.id.radioGroup2)
    RadioGroup mRadioGroup2;
    @Bind(R.id.radioGroup3)
    RadioGroup mRadioGroup3;
    @Bind(R.id.radioGroup4)
    RadioGroup mRadioGroup4;

    /**
     * The user supplies the location and id for the save request. studBasic is null when the
     * caller passed no record, and then the form keeps its layout defaults.
     */
    private User user;
    private StudBasic studBasic;

    /**
     * The same four strings are used to restore the eye groups and to write them back, so a saved
     * value checks the same button it came from. EYES_1 to EYES_4 map to buttons 1 to 4 of each
     * eye group.
     */
    private final String EYES_1 = "小于4.7";
    private final String EYES_2 = "4.7-5.0";
    private final String EYES_3 = "5.1-5.2";
    private final String EYES_4 = "5.2以上";

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_body;
    }

    @Override
    public void initData() {
        mHeadbarTitle.setText("档案编辑");
        user = UserManager.getUser();
        studBasic = getIntent().getParcelableExtra("StudBasic");
        bind();
    }

    private void bind() {
        // Nothing is filled in unless a record exists with health text and a nonzero height. For
        // example, a record with a height of 0 leaves every group at its layout default.
        if (studBasic == null || TextUtils.isEmpty(studBasic.getHealth()) || studBasic.getHight() == 0)
            return;

        HelpNavigator.setText(context, mEdit1, String.valueOf(studBasic.getHight()));

        // Health text that matches none of the three labels checks the second button.
        switch (studBasic.getHealth()) {
            case "健康":
                mRadioGroup1.check(R.id.radioButton11);
                break;
            case "良好":
                mRadioGroup1.check(R.id.radioButton12);
                break;
            case "一般":
                mRadioGroup1.check(R.id.radioButton13);
                break;
            default:
                mRadioGroup1.check(R.id.radioButton12);
                break;
        }

        // the saved health choice can no longer be changed
        for (int i = 0; i < mRadioGroup1.getChildCount(); i++) {
            mRadioGroup1.getChildAt(i).setEnabled(false);
        }

        // A value of 1 checks radioButton21, and any other value checks radioButton22.
        // GainUserData writes back "1" or "2", so a stored 0 is saved as "2".
        mRadioGroup2.check(studBasic.getColor_blind() == 1 ? R.id.radioButton21 : R.id.radioButton22);

        // The eye groups are restored only when both eye values are present. If either is empty,
        // both groups keep their defaults while height, health and colour are already filled.
        if (TextUtils.isEmpty(studBasic.getLeft_eye()) || TextUtils.isEmpty(studBasic.getRight_eye()))
            return;

        // Unmatched text checks the second bucket, so saving again stores EYES_2 in place of the
        // unknown value.
        switch (studBasic.getLeft_eye()) {
            case EYES_1:
                mRadioGroup3.check(R.id.radioButton31);
                break;
            case EYES_2:
                mRadioGroup3.check(R.id.radioButton32);
                break;
            case EYES_3:
                mRadioGroup3.check(R.id.radioButton33);
                break;
            case EYES_4:
                mRadioGroup3.check(R.id.radioButton34);
                break;
            default:
                mRadioGroup3.check(R.id.radioButton32);
                break;
        }

        switch (studBasic.getRight_eye()) {
            case EYES_1:
                mRadioGroup4.check(R.id.radioButton41);
                break;
            case EYES_2:
                mRadioGroup4.check(R.id.radioButton42);
                break;
            case EYES_3:
                mRadioGroup4.check(R.id.radioButton43);
                break;
            case EYES_4:
                mRadioGroup4.check(R.id.radioButton44);
                break;
            default:
                mRadioGroup4.check(R.id.radioButton42);
                break;
        }
    }


    /**
     * These ids are the same three that the ViewBinder puts listeners on.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text1, R.id.text2})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:
                HelpNavigator.open(context);
                break;
            case R.id.text2:
                GainUserData();
                break;
        }

    }

    private void GainUserData() {
        // Only an empty height stops the save. The trimmed text is sent as typed.
        String height = mEdit1.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            QToast.toast(context, "请输入您的身高！");
            return;
        }
        // If no health button is checked, health is sent as an empty string. The eye values below
        // work the same way.
        String health = "";
        switch (mRadioGroup1.getCheckedRadioButtonId()) {
            case R.id.radioButton11:
                health = "健康";
                break;
            case R.id.radioButton12:
                health = "良好";
                break;
            case R.id.radioButton13:
                health = "一般";
                break;
        }
        // Any state other than radioButton21 checked, including nothing checked, sends "2".
        String color_blind = mRadioGroup2.getCheckedRadioButtonId() == R.id.radioButton21 ? "1" : "2";

        String left_eye = "";
        switch (mRadioGroup3.getCheckedRadioButtonId()) {
            case R.id.radioButton31:
                left_eye = EYES_1;
                break;
            case R.id.radioButton32:
                left_eye = EYES_2;
                break;
            case R.id.radioButton33:
                left_eye = EYES_3;
                break;
            case R.id.radioButton34:
                left_eye = EYES_4;
                break;
        }

        String right_eye = "";
        switch (mRadioGroup4.getCheckedRadioButtonId()) {
            case R.id.radioButton41:
                right_eye = EYES_1;
                break;
            case R.id.radioButton42:
                right_eye = EYES_2;
                break;
            case R.id.radioButton43:
                right_eye = EYES_3;
                break;
            case R.id.radioButton44:
                right_eye = EYES_4;
                break;
        }

        // Location and id come from the user loaded in initData. order_id is the extra the
        // starting activity put in the intent.
        Map<String, String> params = new HashMap<>();
        params.put("stu_province", user.getProvince());
        params.put("stu_city", user.getCity());
        params.put("stu_area", user.getArea());
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("hight", height);
        params.put("health", health);
        params.put("color_blind", color_blind);
        params.put("left_eye", left_eye);
        params.put("right_eye", right_eye);
        params.put("order_id", getIntent().getStringExtra("order_id"));


        HttpClient.post(ApiUrls.SAVE_DOC_BODY, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A network failure only shows a toast, and the form stays open so the user can
                // try again.
                ToastUtils.show("网络异常，保存失败，请稍后重试");
            }

            @Override
            public void onResponse(String json) {
                ApiModel am = JsonUtils.fromJson(json, ApiModel.class);
                // On success the starting activity gets RESULT_OK and this screen closes. Any
                // other code shows the server's msg and leaves the form open.
                if (am.getCODE() == 1) {
                    ToastUtils.show("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(am.getMsg());
                }
            }
        });


    }
}
