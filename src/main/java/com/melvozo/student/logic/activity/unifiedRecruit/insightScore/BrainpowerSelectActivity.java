/*
 * Runs a school-selection screen for one score record passed in through the Intent. initData wires
 * the views, requests historical rankings for the chart and fills the form through showScoreInfo.
 * The rank field can be edited a limited number of times, tracked by counters kept in PrefsUtil
 * under keys built from the account id. Pressing btn shows a full-screen wait dialog; two seconds
 * later the handler saves the entered rank and opens the result screen. When any started screen
 * returns, onActivityResult reloads the score, locally first and from the server if needed, and
 * then redraws.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.ChartView;
import com.melvozo.student.common.ui.button.OnMultiClickListener;
import com.melvozo.student.common.ui.imageview.GifView;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;
import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.XAskSpecialist.SelectSpecialistActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HistoricalRankings;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//智能选校
public class BrainpowerSelectActivity extends BaseActivity {

    /**
     * Used both as the Handler message code and as the request code when starting the result
     * screen.
     */
    private static final int RECOMMENDSCHOOL = 1001;//推荐志愿

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.re)
    RelativeLayout re;
    @Bind(R.id.re1)
    RelativeLayout re1;
    @Bind(R.id.re2)
    RelativeLayout re2;
    @Bind(R.id.re3)
    RelativeLayout re3;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.edit1)
    EditText edit1;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.root_view)
    ResizeLinearLayout root_view;
    /**
     * Looked up by hand in initData rather than bound, so it is null until initData passes the
     * scoreInfo check.
     */
    ChartView chartView;//历史排名图表

    @Bind(R.id.tv5)
    TextView tv5;//数字单位
    @Bind(R.id.img)
    ImageView img;//编辑
    @Bind(R.id.tv_hint)
    TextView tv_hint;//分类提示

    /**
     * Can be null if UserManager returns no current user; most methods below dereference it
     * without a check.
     */
    User user = null;
    ScoreInfo scoreInfo;


    /**
     * Set in initData and used to show or hide the soft keyboard for edit1.
     */
    private InputMethodManager imm = null;
    /**
     * Wait dialog shared across calls to recommendSchool; introduceDialog uses its own local
     * dialog instead.
     */
    Dialog dialog = null;
    /**
     * Edit count for estimated-score ranks, read in showScoreInfo; 3 or more locks the field.
     */
    int number = 0;//当前用户存储的预估分排名编辑次数
    /**
     * Edit count for actual-score ranks; 1 or more locks the field.
     */
    private int number1 = 0;//当前用户存储的实际分排名编辑次数
    /**
     * Gates chart refreshes in the keyboard listener; set to true near the end of initData.
     */
    boolean invalidate = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brainpower_select;
    }

    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getCurrentUser();
        }
        // Without a ScoreInfo extra the screen closes at once and none of the setup below runs.
        scoreInfo = (ScoreInfo) getIntent().getParcelableExtra(ScoreInfo.TAG);//获取分数对象，（分数信息）
        if (scoreInfo == null) {
            finish();
            return;
        }
        chartView = (ChartView) findViewById(R.id.chartView);

        tv5.setVisibility(View.GONE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//软键盘

        headbar_title.setText("智能选校");
        // Underlines tv4's text through its Paint flags instead of through markup.
        tv4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int state) {
                // STATE_SHOW hides re and re3, STATE_HIDE shows them again. Other values are ignored.
                // The chart popup is dismissed in both cases so it can be redrawn for the new
                // layout.
                switch (state) {
                    case ResizeLinearLayout.STATE_HIDE:
                        re.setVisibility(View.VISIBLE);
                        re3.setVisibility(View.VISIBLE);
                        chartView.dismiss();
                        // A keyboard change before invalidate is set only dismisses the chart and
                        // does not refresh it.
                        if (invalidate) {
                            chartView.refresh();
                        }
                        break;
                    case ResizeLinearLayout.STATE_SHOW:
                        re.setVisibility(View.GONE);
                        re3.setVisibility(View.GONE);
                        chartView.dismiss();
                        if (invalidate) {
                            chartView.refresh();
                        }
                        break;
                }
            }
        });

        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tv5 is visible only while edit1 has text, so it shows next to a typed number and
                // disappears when the field is empty.
                if (s.length() > 0) {
                    tv5.setVisibility(View.VISIBLE);
                } else {
                    tv5.setVisibility(View.GONE);
                }
                // Integer.valueOf requires the text to be a decimal integer within int range.
                // Typing 999999 or more shows the toast again on every change.
                if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) >= 999999) {
                    QToast.toast(context, "您输入的排名位次为最大值！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditFocusable();//输入框获取焦点，并显示软键盘
                // Only type 1 scores show the remaining-edits hint; other types keep it hidden.
                if (scoreInfo.getType() == 1) {
                    tv_hint.setVisibility(View.VISIBLE);
                    // The hint shows 3 - number remaining edits: number 0 gives "3", 1 gives "2",
                    // 2 gives "1". At 3 the no-more-edits text is shown. Larger values leave the
                    // previous hint text unchanged.
                    switch (number) {
                        case 0:
                            tv_hint.setText(Html.fromHtml(getResources().getString(R.string.znxx3, "3")));
                            break;
                        case 1:
                            setTexts("2");
                            break;
                        case 2:
                            setTexts("1");
                            break;
                        case 3:
                            tv_hint.setText(getResources().getString(R.string.znxx5));
                            break;
                    }
                } else {
                    tv_hint.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Set before the network request so chart refreshes triggered by the keyboard can happen
        // while data loads.
        invalidate = true;
        RequestData(scoreInfo);//请求网络，获取统计数据
        showScoreInfo(scoreInfo);
    }

    /**
     * Dismisses the chart whenever the screen leaves the foreground, in the same way the keyboard
     * handler does.
     */
    @Override
    protected void onPause() {
        super.onPause();
        chartView.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending RECOMMENDSCHOOL message so the handler cannot start the result screen
        // after this activity is destroyed.
        handler.removeMessages(RECOMMENDSCHOOL);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code (specialist, score type, notice, result) and reloads the
        // first stored ScoreInfo matching the user's id, replacing the one passed in the Intent.
        ScoreInfo storedScore = UserManager.queryFirst(ScoreInfo.class, "stu_id", new String[]{String.valueOf(user.getId())});
        if (storedScore != null) {
            scoreInfo = storedScore;
            RequestData(scoreInfo);//请求网络，获取统计数据
            showScoreInfo(scoreInfo);
        } else {
            // With no stored record the score is fetched from the server, and the screen redraws
            // when the response arrives.
            updateScoreData();
        }
    }

    /**
     * Fetches this student's score. A network failure is ignored and leaves the screen as it was.
     */
    private void updateScoreData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stu_id", user.getId() + "");
        HttpClient.request(ApiUrls.STUDENT_SCORE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String s) {
                ApiModel apiModel = JsonUtils.parseObject(s.toString(), ApiModel.class);
                // CODE 0 means the request was refused: only the server's message is shown and
                // nothing is redrawn.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                    return;
                } else {
                    scoreInfo = JsonUtils.parseObject(apiModel.getData().toString(), ScoreInfo.class);
                    RequestData(scoreInfo);//请求网络，获取统计数据
                    showScoreInfo(scoreInfo);
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
        });
    }

    //展示分数具体信息
    final void showScoreInfo(ScoreInfo scoreInfo) {
        tv1.setText(scoreInfo.getTitle() + " :" + scoreInfo.getScore());
        tv2.setText(user.getProvince_name() + "   " + user.getSubject());
        if (scoreInfo.getType() == 1) {//高考预估分
            tv3.setText("无法预测省排名？找专家问问吧！");

            // The estimated rank is stored as a string under a key built from the account id and
            // 3, evaluated left to right. A numeric id of 100 gives "103"; a String id "100" gives
            // "1003".
            String estimatedRank = (String) PrefsUtil.get(user.getAccount_id() + 3 + "", "");//高考预估分
            if (!TextUtils.isEmpty(estimatedRank)) {
                edit1.setText(estimatedRank);
            } else {
                edit1.setHint("请填写预估的全省排名");
            }
        } else {
            tv3.setText("高考成绩和排名只能填写一次，请仔细填写！");
            // The actual rank uses the same scheme with 5, so each score type keeps its own saved
            // rank.
            String actualRank = (String) PrefsUtil.get(user.getAccount_id() + 5 + "", "");//高考实际分
            if (!TextUtils.isEmpty(actualRank)) {
                edit1.setText(actualRank);
            } else {
                edit1.setHint("请填写准确的全省排名");
            }
        }
        tv_hint.setVisibility(View.INVISIBLE);

        // The estimated-rank counter is stored under the account id alone; a missing entry reads
        // as 0.
        number = (int) PrefsUtil.get(user.getAccount_id() + "" + "", 0);

        // The actual-rank counter key is the account id plus one; with a numeric id of 100 this is
        // "101".
        number1 = (int) PrefsUtil.get((user.getAccount_id() + 1) + "" + "", 0);

        // Unlock first so that a redraw after onActivityResult starts editable; the checks below
        // lock the field again when the limit is reached.
        edit1.setFocusable(true);
        edit1.setEnabled(true);


        if (scoreInfo != null && scoreInfo.getType() == 1) {

            // Locking also hides the edit icon and changes the button text, so the saved rank can
            // only be viewed.
            if (number >= 3) {
                edit1.setFocusable(false);
                edit1.setEnabled(false);
                img.setVisibility(View.INVISIBLE);
                btn.setText(getResources().getString(R.string.znxx6));
            } else {
                edit1.setFocusable(true);
                edit1.setEnabled(true);
            }

        } else {

            // Covers every type except 1, so the actual-score limit of one edit applies to them
            // all.
            if (number1 >= 1) {
                edit1.setFocusable(false);
                edit1.setEnabled(false);
                img.setVisibility(View.INVISIBLE);
                btn.setText(getResources().getString(R.string.znxx6));
            } else {
                edit1.setFocusable(true);
                edit1.setEnabled(true);
            }
        }
    }

    /**
     * Requests historical rankings for this score, province and subject. Failures and any CODE
     * other than 1 leave the chart and re1 unchanged.
     */
    final void RequestData(ScoreInfo scoreInfo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("score", scoreInfo.getScore());
        map.put("province", user.getProvince());
        // The subject name "文科" maps to "1"; any other subject maps to "2". The handler uses the
        // same mapping.
        map.put("subject_type", user.getSubject().toString().equals("文科") ? "1" : "2");
        HttpClient.request(ApiUrls.HISTORICAL_RANKINGS, map, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String s) {
                ApiModel apiModel = JsonUtils.parseObject(s.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<HistoricalRankings> list = JsonUtils.parseArray(apiModel.getData().toString(), HistoricalRankings.class);
                    // An empty list hides the whole chart row re1 rather than drawing an empty
                    // chart.
                    if (list.size() > 0) {
                        re1.setVisibility(View.VISIBLE);
                        chartView.setData(list);
                    } else {
                        re1.setVisibility(View.GONE);
                        return;
                    }

                }

            }

            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
        });
    }


    /**
     * Fills the znxx4 string with the remaining count and renders it as HTML.
     */
    final void setTexts(String string) {
        tv_hint.setText(Html.fromHtml(getResources().getString(R.string.znxx4, string)));
    }

    /**
     * Single handler for every clickable view; the ViewBinder routes each click here, and the
     * branch is chosen by view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv3, R.id.tv4, R.id.btn, R.id.img, R.id.tv_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container://返回按钮
                imm.hideSoftInputFromWindow(edit1.getWindowToken(), 0);//收回键盘
                finish();
                break;

            case R.id.img://编辑
                if (scoreInfo != null) {
                    UpEditText();
                }
                break;
            case R.id.tv3://否找专家问问吧
                if (scoreInfo != null && scoreInfo.getType() == 1) {
                    Intent intent = new Intent(context, SelectSpecialistActivity.class);
                    intent.putExtra("name", "1");
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.tv_more:
                startActivityForResult(new Intent(context, ScoreTypeActivity.class), 100);
                break;
            case R.id.btn://开始模拟志愿、生成报告
                String rank = edit1.getText().toString().trim();
                if (user != null) {
                    // Only type 2 scores that have not been edited yet and have a rank typed in
                    // first show the explanation dialog. Every other case goes straight to the
                    // wait dialog.
                    if (scoreInfo.getType() == 2) {
                        if (number1 < 1 && !TextUtils.isEmpty(rank)) {
                            introduceDialog();//弹出说明框
                        } else {
                            recommendSchool();//推荐志愿
                        }
                    } else {
                        recommendSchool();//推荐志愿
                    }
                } else {
                    // Without a logged-in user the login screen opens instead, and scoreInfo is
                    // not read.
                    LoginActivity.start(context, null);
                }

                break;
            case R.id.tv4://使用说明
                startActivityForResult(new Intent(context, UseNoticeActivity.class), 0);
                break;
        }
    }

    private void introduceDialog() {
        // This local dialog hides the field of the same name, so closing it has no effect on the
        // wait dialog.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.art_znxxgz_dialog_bg2);

        TextView textView = (TextView) dialog.findViewById(R.id.tv_summary);
        textView.setText(getResources().getString(R.string.znxx2));

        TextView know1 = (TextView) dialog.findViewById(R.id.iknow1);
        TextView know2 = (TextView) dialog.findViewById(R.id.iknow2);

        know1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Only this button continues to recommendSchool; know1 just closes the dialog.
        know2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    recommendSchool();//推荐志愿
                }
            }
        });

        // The attributes are read and written back unchanged, so only the outside-touch and
        // transparent-background settings take effect.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 点击外部可dismiss
        dialog.setCanceledOnTouchOutside(true);
        // 设置背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    /**
     * Unlocks edit1 only while edits remain for the score type; types other than 1 and 2 do
     * nothing.
     */
    private void UpEditText() {
        if (scoreInfo.getType() == 1) {
            if (number >= 3) {
                EditFocusable1();
            } else {
                EditFocusable();
            }
        } else if (scoreInfo.getType() == 2) {
            if (number1 >= 1) {
                EditFocusable1();
            } else {
                EditFocusable();
            }
        }
    }

    final void EditFocusable() {//输入框获取焦点，
        edit1.setFocusable(true);
        edit1.setFocusableInTouchMode(true);
        edit1.requestFocus();
        // SHOW_FORCED asks the keyboard to open even when the field was not focused by touch.
        imm.showSoftInput(edit1, InputMethodManager.SHOW_FORCED);//输入框获取焦点，并显示软键盘
    }

    /**
     * Unlike EditFocusable, this also disables the field, so it cannot be tapped back into focus.
     */
    private void EditFocusable1() {//输入框无法获取焦点,不显示键盘
        edit1.setFocusable(false);
        edit1.setFocusableInTouchMode(false);
        edit1.setEnabled(false);
    }

    final void recommendSchool() {
        // The dialog and its cancel listener are created once and reused. Cancelling removes the
        // pending message, so backing out during the wait never opens the result screen.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Dialog_Fullscreen);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    handler.removeMessages(RECOMMENDSCHOOL);
                }
            });
        }
        // The content is set after show and on every call, so the GIF and hint are rebuilt each
        // time.
        dialog.show();
        dialog.setContentView(R.layout.dialog_create_volunteer);

        TextView volunte_hint = (TextView) dialog.findViewById(R.id.volunte_hint);
        GifView gifview = (GifView) dialog.findViewById(R.id.volunte_gifview);
        gifview.setMovieResource(R.raw.pen);

        volunte_hint.setText("正在生成结果，请稍候");
        volunte_hint.setMovementMethod(LinkMovementMethod.getInstance());

        // The result screen opens after 2000 ms; until then the wait dialog stays on screen.
        handler.sendEmptyMessageDelayed(RECOMMENDSCHOOL, 2000);


    }

    /**
     * Runs on the main looper so it can touch views. onDestroy and the dialog's cancel listener
     * remove its pending messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case RECOMMENDSCHOOL:
                    // The rank is read when the message is handled, not when btn was pressed, so
                    // edits made during the wait are what gets saved.
                    String rank = edit1.getText().toString().trim();
                    // Type 1 saves under the "+3" key and all other types under "+5", the same
                    // keys showScoreInfo reads back.
                    if (scoreInfo.getType() == 1) {
                        PrefsUtil.put(user.getAccount_id() + 3 + "", rank);
                    } else {
                        PrefsUtil.put(user.getAccount_id() + 5 + "", rank);
                    }

                    Intent intent = new Intent(BrainpowerSelectActivity.this, ZhiNengXuanXiaoResultNewActivity.class);
                    intent.putExtra("step", user.getType());
                    intent.putExtra("score_type", scoreInfo.getType() + "");
                    intent.putExtra("fenshu", scoreInfo.getScore());
                    intent.putExtra("subject_type", user.getSubject().toString().equals("文科") ? "1" : "2");
                    intent.putExtra("subject_name", user.getSubject());
                    intent.putExtra("province", user.getProvince());
                    intent.putExtra("province_name", user.getProvince_name());
                    intent.putExtra("score_desc", scoreInfo.getTitle());
                    intent.putExtra("precedence", rank);
                    // Started with request code RECOMMENDSCHOOL, so returning from it reloads the
                    // score through onActivityResult.
                    startActivityForResult(intent, RECOMMENDSCHOOL);
                    // The wait dialog is dismissed only after the result screen has been started.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

}
