/*
 * Lets a logged-in student see their current score and ask for school recommendations. Each
 * onResume fetches score info by student id, or sends the user to login if there is none. A
 * successful response fills scoreInfo, and showScoreInfo then sets curUser and shows the score
 * with the user's province and subject. Submit works only after both fields are set: it shows a
 * full-screen dialog and posts a delayed message. The main-thread handler then packs user and
 * score fields into an Intent and opens the result screen. Cancelling the dialog or destroying the
 * activity removes that pending message.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.GifView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 智能选校页面
 */
public class ZhiNengXuanXiaoNewActivity extends BaseActivity {

    /**
     * Set only in showScoreInfo, so it stays null until the first successful fetch, which keeps
     * submit inert.
     */
    User curUser;
    /**
     * Holds the last successfully parsed score and is replaced on every successful response.
     */
    ScoreInfo scoreInfo;

    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhi_neng_xuan_xiao_new;
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending recommendation message so the handler cannot open the result screen
        // after the activity is gone.
        handler.removeMessages(RECOMMENDSCHOOL);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches on every resume, so the score is re-read after returning from any screen, such
        // as the ScoreTypeActivity opened by iv_update.
        updateScoreData();
    }

    private void updateScoreData() {
        msv.showLoading(false);
        final User user = UserManager.getUser();
        if (user == null) {
            // Starts login and returns without a request; onResume fetches again when the user
            // comes back.
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> requestParam = new HashMap<>();
        // Appending "" turns the id into the string value the parameter map needs.
        requestParam.put("stu_id", user.getId() + "");

        HttpClient.request(ApiUrls.GET_SCORE_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On failure the no-network state is shown and scoreInfo keeps its previous value.
                msv.showNoNetwork(false);
            }

            @Override
            public void onResponse(String responseBody) {
                Logger.log(responseBody.toString());
                ApiModel apiModel = JsonUtils.fromJson(responseBody.toString(), ApiModel.class);
                // A CODE of 0 is handled as an error whose message is toasted; any other code, for
                // example 1, parses the data into ScoreInfo.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    // The data object is turned back into a string with toString and parsed a
                    // second time into ScoreInfo.
                    scoreInfo = JsonUtils.fromJson(apiModel.getData().toString(), ScoreInfo.class);
                    showScoreInfo();
                }
                // Content is shown in both branches, so after an error the views keep whatever
                // they showed before.
                msv.showContent();
            }
        }, requestParam);
    }

    void showScoreInfo() {
        // Re-reads the user on every display, so province and subject match the current login.
        curUser = UserManager.getUser();
        tv_desc.setText(scoreInfo.getTitle() + " :" + scoreInfo.getScore());
        tv_detail.setText(curUser.getProvince_name() + " " + curUser.getSubject());
    }

    private void initView() {

        headbar_title.setText("挑大学");
    }


    @OnClick({R.id.submit, R.id.headbar_left_btn_container, R.id.iv_update})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.submit:
                recommendSchool();
                break;
            case R.id.iv_update:
                ScoreTypeActivity.start(context, null);
                break;
        }
    }

    Dialog dialog = null;

    private void recommendSchool() {
        // Until a fetch has succeeded, both fields can be null and tapping submit does nothing.
        if (null == curUser || null == scoreInfo) {
            return;
        }
        // The dialog is built once and reused; its cancel listener drops the pending message so
        // backing out does not open the results.
        if (null == dialog) {
            dialog = new Dialog(context, R.style.Dialog_Fullscreen);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    handler.removeMessages(RECOMMENDSCHOOL);
                }
            });
        }
        dialog.show();
        // The content view is set again on every show, so the hint and gif views are looked up
        // fresh each time.
        dialog.setContentView(R.layout.dialog_create_volunteer);
        TextView volunteHint = (TextView) dialog.findViewById(R.id.volunte_hint);
        GifView gifView = (GifView) dialog.findViewById(R.id.volunte_gifview);
        gifView.setMovieResource(R.raw.pen);
        volunteHint.setText("正在生成结果，请稍候");
        volunteHint.setMovementMethod(LinkMovementMethod.getInstance());
        // The result screen opens only when this message arrives 2000 ms later on the handler
        // below.
        handler.sendEmptyMessageDelayed(RECOMMENDSCHOOL, 2000);
    }

    /**
     * This message id is shared by posting, handling and both removal paths.
     */
    private static final int RECOMMENDSCHOOL = 1001;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can dismiss the dialog
     * and start an activity.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final int what = msg.what;
            switch (what) {
                case RECOMMENDSCHOOL:
                    Intent intent = new Intent();
                    intent.putExtra("step", curUser.getType());
                    // The score type goes in as a string built by concatenation, while the score
                    // goes in as getScore returns it.
                    intent.putExtra("score_type", scoreInfo.getType() + "");
                    intent.putExtra("fenshu", scoreInfo.getScore());
                    intent.putExtra("subject_type", curUser.getSubject().toString().equals("文科") ? "1" : "2"); // 文科为1，否则为2
                    intent.putExtra("subject_name", curUser.getSubject());
                    intent.putExtra("province", curUser.getProvince());
                    intent.putExtra("province_name", curUser.getProvince_name());
                    intent.putExtra("score_desc", scoreInfo.getTitle());
                    // The dialog is dismissed only if it exists and is still showing, before the
                    // result screen starts.
                    if (null != dialog && dialog.isShowing())
                        dialog.dismiss();
                    ZhiNengXuanXiaoResultNewActivity.start(context, intent);
                    break;
            }
        }
    };

    /**
     * Caller extras, when given, are copied into the launch Intent; with null, only the target
     * class is set.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, ZhiNengXuanXiaoNewActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
