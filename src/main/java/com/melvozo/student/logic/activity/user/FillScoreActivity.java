/*
 * Lets a student enter one score of the kind passed in the starting intent, checks it and, after a
 * confirm dialog, posts it to the server and mirrors it into local records. initView reads the
 * current user and the score type, decides whether the field can be typed in and colors
 * out-of-range input. click handles back and submit; submit validates the text and then opens the
 * dialog, whose confirm button calls saveScore. On a success code saveScore locks the field,
 * updates the stored archive, score info and user, posts a SaveScoreEven and closes the screen.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.SaveScoreEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DanAnModel;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.ScoreType;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.UserType;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FillScoreActivity extends BaseActivity {

    @Bind(R.id.tv_to_choose)
    TextView tv_to_choose;
    @Bind(R.id.et_score)
    EditText et_score;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    /**
     * Read from the "score_type_bean" parcelable extra in initView. Its edit_type, type, type_id
     * and score drive both the field setup and where the saved value is stored.
     */
    ScoreType scoreType;
    /**
     * Taken from UserManager in initView and reused for the request's stu_id and for the local
     * updates after saving.
     */
    User curUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_score;
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        headbar_title.setText("输入成绩");
        curUser = UserManager.getCurrentUser();

        // The field starts locked; the branches below unlock it only where typing is allowed.
        disableEditText(et_score);
        // initView reads the title from this extra straight away, so callers of start must put
        // score_type_bean in the intent they pass.
        scoreType = getIntent().getParcelableExtra("score_type_bean");
        tv_to_choose.setText(scoreType.getTitle());
        // For normal and VIP users, only an edit_type of 1 unlocks the field, left blank;
        // otherwise the stored score is shown read-only. Any other user type can always type, and
        // edit_type only chooses between a blank and a prefilled field.
        if (curUser.getType() == UserType.normal.getCode() || curUser.getType() == UserType.vip.getCode()) {// 普通用户和VIP用户
            if (scoreType.getEdit_type() == 1) {// 可编辑的成绩
                enableEditText(et_score);
                et_score.setText("");
            } else {
                disableEditText(et_score);
                et_score.setText(scoreType.getScore() + "");// 不可编辑
            }
        }else {// 其他用户类型
            enableEditText(et_score);
            if (scoreType.getEdit_type() == 1) {// 可编辑的成绩
                et_score.setText("");
            } else {
                et_score.setText(scoreType.getScore() + "");
            }
        }

        et_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // The color warns while typing: 950 turns the text red and 600 uses the normal
                    // color. Empty text leaves the color as it was.
                    int score = Integer.valueOf(charSequence.toString());// 当前输入的分数
                    if (score > 949) {// 超出范围时标红
                        et_score.setTextColor(ContextCompat.getColor(context, R.color.hongse3));
                    }else {
                        et_score.setTextColor(ContextCompat.getColor(context, R.color.passcodeBackgroundOverride));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.submit, R.id.tv_to_choose})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:// 返回
                finish();
                break;
            case R.id.submit:// 确定
                if (TextUtils.isEmpty(et_score.getText().toString())) {
                    QToast.makeText(context, "分数不能为空").show();
                    return;
                }
                // The accepted range is 1 to 949: "0" and "950" show the range toast, "600" goes
                // on to confirmation. Empty text was caught above, so parseInt never sees it.
                if (Integer.parseInt(et_score.getText().toString()) > 949 || Integer.parseInt(et_score.getText().toString()) <= 0) {
                    QToast.makeText(context, "所填分数必须在合适的区间").show();
                    return;
                }
                showConFirmDialog();
                break;
        }
    }

    /**
     * Both buttons dismiss the dialog, but only the right one sends the score. Cancelling leaves
     * the screen and the field as they were.
     */
    private void showConFirmDialog() {
        final DialogTwoBtn dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        dialog.show();
        dialog.setTipsVisible(false);
        dialog.setMessage("提交后无法修改,请确认");
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveScore();
            }
        });
    }

    final void saveScore() {
        // Every value is sent as a string; score is the raw field text already checked in click.
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", curUser.getId() + "");
        params.put("type_id", scoreType.getType_id() + "");
        params.put("score", et_score.getText().toString());
        params.put("type", scoreType.getType() + "");
        // The reply is parsed as an ApiModel, and only a CODE of 1 leads on to the local updates
        // below.
        HttpClient.post(ApiUrls.SAVE_SCORE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                Logger.debug(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // A refused score is not kept: the server's message is shown and the screen stays.
                if (apiModel.getCODE() != 1) {
                    QToast.toast(context, apiModel.getMsg());
                    return;
                }
                // The field is locked once the score is taken.
                disableEditText(et_score);

                // The archive row is matched by the user's phone number. If none is found the
                // archive step is skipped and the rest still runs.
                DanAnModel danAnModel = UserManager.findFirst(DanAnModel.class, "telphone", new String[]{curUser.getTelphone()});
                if (danAnModel != null) {
                    // The field set depends on type and type_id: type 1 with type_id 13 sets
                    // yugufen, type 2 sets gaokaofen, and anything else, such as type 1 with
                    // type_id 5, sets recentScore.
                    if (scoreType.getType() == 1 && scoreType.getType_id() == 13) {// 预估分
                        danAnModel.setYugufen(et_score.getText().toString());
                    } else if (scoreType.getType() == 2) {// 高考分数
                        danAnModel.setGaokaofen(et_score.getText().toString());
                    } else {// 最近一次
                        danAnModel.setRecentScore(et_score.getText().toString());
                    }
                    UserManager.save(danAnModel);

                    if (curUser == null) {
                        curUser = UserManager.getCurrentUser();
                    }
                }

                // 0 is written under the account id key on every taken score.
                PrefsUtil.putInt(String.valueOf(curUser.getAccount_id()), 0);

                if (apiModel.getCODE() == 1) {
                    LoadingHelper.getInstance().dismiss();
                    // A stored ScoreInfo for this student is overwritten with the new score and
                    // the type's details only when its type is 1. Other types, or no row, are left
                    // as they are.
                    ScoreInfo scoreInfo = UserManager.findFirst(ScoreInfo.class, "stu_id", new String[]{String.valueOf(curUser.getId())});
                    if (scoreInfo != null && scoreInfo.getType() == 1) {
                        scoreInfo.setEdit_type(scoreType.getEdit_type());
                        scoreInfo.setScore(et_score.getText().toString());
                        scoreInfo.setTitle(scoreType.getTitle());
                        scoreInfo.setType(scoreType.getType());
                        scoreInfo.setType_id(scoreType.getType_id());
                        scoreInfo.setDescr(scoreType.getDescr());

                        UserManager.save(scoreInfo);
                    }
                }

                // On the user record, type 2 stores gaokaofen and every other type stores yugufen,
                // so a recent score also lands in yugufen here. The text parses cleanly because
                // click already checked it.
                switch (scoreType.getType()) {
                    case 2:// 高考分数
                        curUser.setGaokaofen(Integer.parseInt(et_score.getText().toString()));
                        UserManager.save(curUser);
                        break;
                    default:
                        curUser.setYugufen(Integer.parseInt(et_score.getText().toString()));
                        UserManager.save(curUser);
                        break;
                }

                // The event is posted and the screen closed once the score is taken.
                EventBus.getDefault().post(new SaveScoreEven());
                finish();
            }
        }, params);
    }

    /**
     * Locks the field without changing its text, so a prefilled score stays visible but cannot be
     * typed in. It is used from initView and after a successful save.
     */
    final void disableEditText(EditText editText) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void enableEditText(EditText editText) {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Copies any extras from the given intent onto a fresh one for this screen. A null intent
     * starts it with no extras, so score_type_bean must come through the passed intent.
     */
    public static void start(final Context context, final Intent intent) {
        Intent starter = new Intent(context, FillScoreActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }
}
