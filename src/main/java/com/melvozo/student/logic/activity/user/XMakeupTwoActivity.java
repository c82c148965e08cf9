/*
 * Collects an exam score and a subject choice, asks for confirmation in a dialog, and posts them
 * to the server as step 2 of a multi-step form. initData loads the user, and initCheckView fills
 * in any stored score and subject and locks them. Tapping the result button leads, after a delay,
 * to submit, then showConfirmDialog, then sendData. On success it starts XMakeupThreeActivity and
 * calls updateUserInfo, which stores the refreshed user and closes the earlier form screens. All
 * requests read ids from the shared user field.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.IsAppraisalResult;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class XMakeupTwoActivity extends BaseActivity {
    @Bind(R.id.btn_result)
    TextView btn_result;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.makeup_name)
    ClearEditText makeup_name;
    @Bind(R.id.radioButton1)
    CheckedTextView radioButton1;
    @Bind(R.id.radioButton2)
    CheckedTextView radioButton2;
    @Bind(R.id.radioButton3)
    CheckedTextView radioButton3;
    @Bind(R.id.radioButton4)
    CheckedTextView radioButton4;
    /**
     * Created lazily on the first confirmation and reused for later ones, so its button listeners
     * are replaced on each showing.
     */
    DialogTwoBtn dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xmakeup_two;
    }
    User user;
    @Override
    public void initData() {
        headbar_title.setText("完善信息");
        // A user already set is kept. Otherwise the current one comes from UserManager.
        // initCheckView and every request read this field without a null check.
        if (user == null) {
            user = UserManager.getUser();
        }
        initCheckView();
    }

    private void initCheckView(){
        // Zero means no stored score. A nonzero value is shown, and the field is made unfocusable
        // so it cannot be edited.
        if (user.getYugufen() != 0) {
            makeup_name.setText(String.valueOf(user.getYugufen()));
            makeup_name.setFocusable(false);
            makeup_name.setFocusableInTouchMode(false);
        }
        viewList = new SparseArray<>(11);
        // With a stored subject, the matching button is checked and then all buttons are made
        // unclickable, locking the choice. A subject string that matches none of the four cases
        // sets no button but still locks them all. With no subject, the first button is the
        // default.
        if (!TextUtils.isEmpty(user.getSubject())) {
            switch (user.getSubject()) {
                case "文科" :
                    resetChecked();
                    radioButton1.setChecked(true);
                    break;
                case "理科" :
                    resetChecked();
                    radioButton2.setChecked(true);
                    break;
                case "艺术文科" :
                    resetChecked();
                    radioButton3.setChecked(true);
                    break;
                case "艺术理科" :
                    resetChecked();
                    radioButton4.setChecked(true);
                    break;
            }
            resetClickable();
        } else {
            radioButton1.setChecked(true);
        }
        // Labels each subject view with its type key and indexes it by view id. Types whose id has
        // no view in this layout are skipped.
        for (MajorType type : MajorType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(type.getId());
            if (v != null) {
                v.setText(type.getKey());
                viewList.append(type.getId(), v);
            }
        }
    }
    @OnClick({R.id.headbar_left_btn_container , R.id.btn_result})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.btn_result :
                // The button is disabled at once and re-enabled 600 ms later, just before submit
                // runs, so repeated taps in that window trigger only one submission.
                btn_result.setClickable(false);
                btn_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_result.setClickable(true);
                        submit();
                    }
                } , 600);
                break;
        }
    }

    /**
     * 提交考试成绩和 专业选择
     * */
    final void submit(){
        // Only emptiness is checked here. Any non-blank text goes on to confirmation as the score.
        final String score = makeup_name.getText().toString().trim();
        if (TextUtils.isEmpty(score)) {
            QToast.toast(XMakeupTwoActivity.this.context, "请输入您的考试成绩！");
            return;
        }

        showConfirmDialog(score);
    }

    private void showConfirmDialog(final String score) {
        if (dialog == null) {
            dialog = new DialogTwoBtn(context , R.style.MyDialogStyleTop2);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.message.setText(R.string.zhuce_judge);

        TextView tvSure = (TextView) dialog.findViewById(R.id.right_btn);
        tvSure.setText(R.string.sure);
        // The listener is set again on every showing, so it captures this call's score rather than
        // the score from an earlier showing of the reused dialog.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The key adds 11 to the user id before string concatenation, because of the
                // parentheses. For example, id 5 gives the key "16". The score is stored even when
                // the request below is skipped. It is sent only if
                // IsAppraisalResult.getMakeupName2 returns false for this id.
                PrefsUtil.save("" + (user.getId() + 11), score);
                if(!IsAppraisalResult.getMakeupName2(user.getId())){
                    sendData(score);
                }
            }
        });

        TextView tvresignSure = (TextView) dialog.findViewById(R.id.left_btn);
        tvresignSure.setText(R.string.cancel);
        tvresignSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交考试成绩和 专业选择
     *
     * @param score
     */
    final void sendData(String score) {
        // The form fields are the user id, the fixed step "2", the trimmed score, and the code
        // returned by majorChecked.
        final Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(user.getId()));
        map.put("step", "2");
        map.put("score", score);
        map.put("subject_type", majorChecked());
        HttpClient.post(ApiUrls.SAVE_MAKEUP_INFO, map
                , new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        QToast.toast(XMakeupTwoActivity.this.context, "网络异常");
                    }

                    @Override
                    public void onResponse(String data) {
                        // CODE 1 means success. The next screen is started first, then the user
                        // profile is refreshed. Any other code shows the server's message instead.
                        ApiModel model = JsonUtils.parse(data.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            final Intent intent = new Intent(XMakeupTwoActivity.this, XMakeupThreeActivity.class);
                            startActivity(intent);
                            updateUserInfo();
                        } else {
                            QToast.toast(XMakeupTwoActivity.this.context, model.getMsg());
                        }
                    }
                });
    }

    /**
     * 更新 用户信息
     *
     */
    final void updateUserInfo() {
        // Sent as a GET with account_id. The waiting dialog is dismissed on both failure and
        // response.
        final Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.get(ApiUrls.GET_USER_INFO
                , new HttpClient.ResponseCallback() {

                    @Override
                    public void onFailure(HttpCall request, IOException e) {
                        dissWaitingDialog();
                    }

                    @Override
                    public void onResponse(String data) {
                        dissWaitingDialog();
                        final ApiModel model = JsonUtils.parse(data.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            // The parsed profile replaces the stored user. Password and telephone
                            // are copied over from the in-memory user before saving.
                            final User user = JsonUtils.parse(model.getData().toString(), User.class);
                            user.setPassword(XMakeupTwoActivity.this.user.getPassword());
                            user.setTelphone(XMakeupTwoActivity.this.user.getTelphone());
                            UserManager.saveUser(user);
                            // EventBus subscribers to LoginEven are notified once the refreshed
                            // user has been saved.
                            EventBus.getDefault().post(new LoginEven());
                            // After 500 ms, both form screens, step one and this one, are
                            // finished. This leaves the already-started XMakeupThreeActivity on
                            // top.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    App.getInstance().finishActivities(Arrays.asList(
                                            new Class[]{
                                                    XMakeupOneActivity.class,
                                                            XMakeupTwoActivity.class
                                            }
                                    ));
                                }
                            } , 500);
                        }
                    }
                }, map
        );
    }


    private SparseArray<CheckedTextView> viewList = null;
    /**
     * Returns the server code for the first checked subject, or "0" when no view is checked. For
     * example, a checked "艺术文科" gives checked = 2, then subType "4".
     */
    private String majorChecked() {
        String major = "0";
        for (MajorType type : MajorType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(type.getId());
            if (v != null && v.isChecked()) {
                int checked = -1;
                String subType = "";
                // A key outside the four cases leaves checked at -1 and subType empty. The loop
                // still stops at that view, so "" is returned.
                switch (type.getKey()) {
                    case "文科":
                        checked = 0;
                        break;
                    case "理科":
                        checked = 1;
                        break;
                    case "艺术文科":
                        checked = 2;
                        break;
                    case "艺术理科":
                        checked = 3;
                        break;
                }

                // map the selected subject to the server's subject_type code
                switch (checked) {
                    case 0:
                        subType = "2";
                        break;
                    case 1:
                        subType = "1";
                        break;
                    case 2:
                        subType = "4";
                        break;
                    case 3:
                        subType = "3";
                        break;
                }
                major = String.valueOf(subType);
                break;
            }
        }

        return major;
    }



    /**
     * Gives single-choice behaviour: every button is cleared, then only the tapped one is checked.
     * Once resetClickable has run, these taps no longer arrive.
     */
    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4})
    public void onChecked(View v) {
        resetChecked();
        ((CheckedTextView) v).setChecked(true);
    }

    /**
     * There is no null check here, unlike initCheckView, so every MajorType id must resolve to a
     * view in this layout.
     */
    private void resetChecked() {
        for (MajorType type : MajorType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(type.getId());
            v.setChecked(false);
        }
    }

    /**
     * Called only when the user already has a subject, so a stored choice cannot be changed on
     * this screen.
     */
    private void resetClickable (){
        for (MajorType type : MajorType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(type.getId());
            v.setClickable(false);
        }
    }
}
