/*
 * Lets a student edit two score records, an ordinary exam record and a college entrance exam
 * record, pre-filled from an int extra and a parcelable StudScore list carried by the launching
 * Intent. initData sets the title, caches the current user and calls bind to fill the fields.
 * Pressing save validates the inputs, then posts the ordinary record (test_type 1). Only if the
 * server answers CODE 1 does submitGK post the entrance record (test_type 2) to the same endpoint,
 * and only its success returns RESULT_OK and closes the screen. Two ViewFlipper panels expand and
 * collapse through animator, and AnimListener stops the flipping once the in-animation ends.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelpNavigator;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StudScore;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing score records; BaseActivity inflates getLayoutId and calls initData, and the
 * view fields are injected from the ids named in their annotations.
 */
public class DocAchieveActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.edit1)
    EditText edit1;
    @Bind(R.id.edit2)
    EditText edit2;
    @Bind(R.id.edit3)
    EditText edit3;
    @Bind(R.id.edit4)
    EditText edit4;
    @Bind(R.id.edit_sub_1)
    EditText editSub1;
    @Bind(R.id.edit_sub_2)
    EditText editSub2;
    @Bind(R.id.edit_sub_3)
    EditText editSub3;
    @Bind(R.id.edit_sub_4)
    EditText editSub4;
    @Bind(R.id.edit_sub_5)
    EditText editSub5;
    @Bind(R.id.edit_sub_6)
    EditText editSub6;
    @Bind(R.id.edit_sub_7)
    EditText editSub7;
    @Bind(R.id.edit_sub_8)
    EditText editSub8;
    @Bind(R.id.edit_sub_9)
    EditText editSub9;
    @Bind(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.empty_gk)
    TextView emptyGk;
    @Bind(R.id.edit5)
    EditText edit5;
    @Bind(R.id.edit6)
    EditText edit6;
    @Bind(R.id.edit7)
    EditText edit7;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.view_flipper1)
    ViewFlipper viewFlipper1;
    @Bind(R.id.edit_sub_21)
    EditText editSub21;
    @Bind(R.id.edit_sub_22)
    EditText editSub22;
    @Bind(R.id.edit_sub_23)
    EditText editSub23;
    @Bind(R.id.edit_sub_24)
    EditText editSub24;
    @Bind(R.id.edit_sub_25)
    EditText editSub25;
    @Bind(R.id.edit_sub_26)
    EditText editSub26;
    @Bind(R.id.edit_sub_27)
    EditText editSub27;
    @Bind(R.id.edit_sub_28)
    EditText editSub28;
    @Bind(R.id.edit_sub_29)
    EditText editSub29;
    @Bind(R.id.layout_gk)
    TableLayout layoutGk;
    @Bind(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Set once in initData; both submit paths read its id for stu_id, so it must be filled before
     * either request is built.
     */
    private User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_achieve;
    }

    @Override
    public void initData() {
        headbarTitle.setText("档案编辑");

        user = UserManager.getUser();
        // Runs after the user is cached, so prefilled fields never depend on a later lookup.
        bind();
    }

    /**
     * One handler for the back button, help link, save button, two expand/collapse labels and the
     * placeholder that reveals the entrance table.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text3, R.id.text4, R.id.empty_gk, R.id.text2, R.id.text1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:
                HelpNavigator.openHelp(context);
                break;
            case R.id.text2:
                submit();
                break;
            case R.id.text3:
                // Toggles the first collapsible panel and relabels text3 to match.
                animator(viewFlipper, text3);
                break;
            case R.id.text4:
                animator(viewFlipper1, text4);
                // The scroll is delayed 500 ms so it runs after the newly shown panel has been
                // laid out; scrolling at once would stop short of its bottom.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 500);
                break;
            case R.id.empty_gk:
                // Reveals the empty entrance table by hand, the same swap bind makes when complete
                // entrance data arrives.
                emptyGk.setVisibility(View.GONE);
                layoutGk.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 文本框赋值
     */
    private void bind() {
        // Ordinary records (type 1) go to edit2–edit4 and editSub1–9; every other type goes to
        // edit5–edit7 and editSub21–29.
        List<StudScore> list;

        Intent intent = getIntent();
        // A missing extra reads as 0, so edit1 is filled only for a positive bonus; 0 or a
        // negative value leaves it as laid out.
        int extraScore = intent.getIntExtra("extra_score", 0); // 赠送分数
        if (extraScore > 0) {
            HelpNavigator.fillField(context, edit1, String.valueOf(extraScore));
        }
        // The StudScore extra must be present, because the loop below does not check the list for
        // null; null entries inside it are skipped.
        list = intent.getParcelableArrayListExtra("StudScore");
        // Entries are applied in list order, so if two entries share a branch the later one
        // overwrites the earlier one's fields.
        for (StudScore s : list) {
            if (s == null) continue;
            int type = s.getTest_type();
            // 普通成绩
            if (type == 1) {
                HelpNavigator.fillField(context, edit2, s.getTotal());
                HelpNavigator.fillField(context, edit3, s.getCount_people());
                HelpNavigator.fillField(context, edit4, s.getRankings());

                editSub1.setText(s.getChinese());
                editSub2.setText(s.getMath());
                editSub3.setText(s.getEnglish());
                editSub4.setText(s.getPolitics());
                editSub5.setText(s.getHistory());
                editSub6.setText(s.getGeography());
                editSub7.setText(s.getPhysics());
                editSub8.setText(s.getChemistry());
                editSub9.setText(s.getBiology());
            } else {
                // 高考成绩
                String t = s.getTotal();
                String c = s.getCount_people();
                String r = s.getRankings();
                // The entrance table is revealed only when total, head count and ranking are all
                // non-empty; one blank keeps the placeholder showing.
                if (!TextUtils.isEmpty(t) && !TextUtils.isEmpty(c) && !TextUtils.isEmpty(r)) {
                    emptyGk.setVisibility(View.GONE);
                    layoutGk.setVisibility(View.VISIBLE);

                    HelpNavigator.fillField(context, edit5, t);
                    HelpNavigator.fillField(context, edit6, c);
                    HelpNavigator.fillField(context, edit7, r);
                }

                // Subject fields are filled even when the table above stays hidden, so entered
                // data can sit in an invisible layout.
                editSub21.setText(s.getChinese());
                editSub22.setText(s.getMath());
                editSub23.setText(s.getEnglish());
                editSub24.setText(s.getPolitics());
                editSub25.setText(s.getHistory());
                editSub26.setText(s.getGeography());
                editSub27.setText(s.getPhysics());
                editSub28.setText(s.getChemistry());
                editSub29.setText(s.getBiology());
            }
        }
    }

    private void submit() {
        String total = edit2.getText().toString().trim(); // 总分
        String peopleCount = edit3.getText().toString().trim(); // 年级人数
        String ranking = edit4.getText().toString().trim(); // 年级排名
        // 高考成绩
        String gkTotal = edit5.getText().toString().trim();
        String gkPeopleCount = edit6.getText().toString().trim();
        String gkRanking = edit7.getText().toString().trim();
        // Each check passes if either record has the value. For example, total empty with gkTotal
        // "600" passes the first check, and the ordinary record is then still sent with total "0".
        if (TextUtils.isEmpty(total) && TextUtils.isEmpty(gkTotal)) {
            ToastUtils.show("请输入您的总分");
        } else if (TextUtils.isEmpty(peopleCount) && TextUtils.isEmpty(gkPeopleCount)) {
            ToastUtils.show("请输入您的年级总人数");
        } else if (TextUtils.isEmpty(ranking) && TextUtils.isEmpty(gkRanking)) {
            ToastUtils.show("请输入您的年级排名");
        } else {
            // The bonus score is read here and again in submitGK, so both records carry the same
            // extra_score.
            String extraScore = edit1.getText().toString().trim(); // 赠送分数

            String chinese = editSub1.getText().toString().trim();
            String math = editSub2.getText().toString().trim();
            String english = editSub3.getText().toString().trim();
            String politics = editSub4.getText().toString().trim();
            String history = editSub5.getText().toString().trim();
            String geography = editSub6.getText().toString().trim();
            String physics = editSub7.getText().toString().trim();
            String chemistry = editSub8.getText().toString().trim();
            String biology = editSub9.getText().toString().trim();

            // Every blank field is sent as "0" rather than omitted, so the server always receives
            // the full key set.
            Map<String, String> map = new HashMap<>();
            map.put("stu_id", String.valueOf(user.getId()));
            map.put("test_type", "1");
            map.put("extra_score", TextUtils.isEmpty(extraScore) ? "0" : extraScore);
            map.put("total", TextUtils.isEmpty(total) ? "0" : total);
            map.put("count_people", TextUtils.isEmpty(peopleCount) ? "0" : peopleCount);
            map.put("rankings", TextUtils.isEmpty(ranking) ? "0" : ranking);
            map.put("chinese", TextUtils.isEmpty(chinese) ? "0" : chinese);
            map.put("math", TextUtils.isEmpty(math) ? "0" : math);
            map.put("english", TextUtils.isEmpty(english) ? "0" : english);
            map.put("politics", TextUtils.isEmpty(politics) ? "0" : politics);
            map.put("history", TextUtils.isEmpty(history) ? "0" : history);
            map.put("geography", TextUtils.isEmpty(geography) ? "0" : geography);
            map.put("physics", TextUtils.isEmpty(physics) ? "0" : physics);
            map.put("chemistry", TextUtils.isEmpty(chemistry) ? "0" : chemistry);
            map.put("biology", TextUtils.isEmpty(biology) ? "0" : biology);
            // If the Intent carries no order_id, the value is null; HashMap accepts a null value.
            map.put("order_id", getIntent().getStringExtra("order_id"));


            // The two saves are chained, not parallel: the entrance record is posted only from
            // this success path.
            HttpClient.request(ApiUrls.SAVE_ACHIEVE, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall httpCall, IOException e) {
                    // On a network failure neither record is marked done and the screen stays open
                    // for a retry.
                    ToastUtils.show("网络异常，保存失败，请稍后重试");
                }

                @Override
                public void onResponse(String json) {
                    ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                    // Any CODE other than 1 shows the server's msg and skips the second request,
                    // so the entrance record is not sent.
                    if (model.getCODE() == 1) {
                        submitGK();
                    } else {
                        ToastUtils.show(model.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Listens on a flipper's in-animation so the flipper makes one flip and then stops instead of
     * cycling.
     */
    private class AnimListener implements Animation.AnimationListener {

        /**
         * The flipper this listener stops; each instance is bound to the panel it was created for.
         */
        private ViewFlipper viewFlipper;

        public AnimListener(ViewFlipper v) {
            viewFlipper = v;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Stopping at the end of the in-animation halts the automatic flipping that animator
            // started.
            viewFlipper.stopFlipping();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 高考档案提交
     */
    final void submitGK() {
        // Reads only the entrance fields plus the shared bonus; no validation is repeated, because
        // submit already required each key value in at least one record.
        String extraScore = edit1.getText().toString().trim(); // 赠送分数
        String total = edit5.getText().toString().trim(); // 总分
        String peopleCount = edit6.getText().toString().trim(); // 年级人数
        String ranking = edit7.getText().toString().trim(); // 年级排名

        String chinese = editSub21.getText().toString().trim();
        String math = editSub22.getText().toString().trim();
        String english = editSub23.getText().toString().trim();
        String politics = editSub24.getText().toString().trim();
        String history = editSub25.getText().toString().trim();
        String geography = editSub26.getText().toString().trim();
        String physics = editSub27.getText().toString().trim();
        String chemistry = editSub28.getText().toString().trim();
        String biology = editSub29.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        // Same endpoint and keys as submit; only test_type 2 and the entrance fields differ.
        map.put("test_type", "2");
        map.put("extra_score", TextUtils.isEmpty(extraScore) ? "0" : extraScore);
        map.put("total", TextUtils.isEmpty(total) ? "0" : total);
        map.put("count_people", TextUtils.isEmpty(peopleCount) ? "0" : peopleCount);
        map.put("rankings", TextUtils.isEmpty(ranking) ? "0" : ranking);
        map.put("chinese", TextUtils.isEmpty(chinese) ? "0" : chinese);
        map.put("math", TextUtils.isEmpty(math) ? "0" : math);
        map.put("english", TextUtils.isEmpty(english) ? "0" : english);
        map.put("politics", TextUtils.isEmpty(politics) ? "0" : politics);
        map.put("history", TextUtils.isEmpty(history) ? "0" : history);
        map.put("geography", TextUtils.isEmpty(geography) ? "0" : geography);
        map.put("physics", TextUtils.isEmpty(physics) ? "0" : physics);
        map.put("chemistry", TextUtils.isEmpty(chemistry) ? "0" : chemistry);
        map.put("biology", TextUtils.isEmpty(biology) ? "0" : biology);
        map.put("order_id", getIntent().getStringExtra("order_id"));


        HttpClient.request(ApiUrls.SAVE_ACHIEVE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                ToastUtils.show("网络异常，保存失败，请稍后重试");
            }

            @Override
            public void onResponse(String json) {
                ApiModel model = JsonUtils.fromJson(json, ApiModel.class);
                // Success here ends the two-step save: RESULT_OK tells the caller both records
                // were accepted, then the screen closes.
                if (model.getCODE() == 1) {
                    ToastUtils.show("保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // A rejection leaves the ordinary record already saved and the screen open, so
                    // pressing save again posts both records again.
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * 切换动画
     */
    private void animator(ViewFlipper temp, TextView text) {
        // Current visibility decides the direction, so repeated taps alternate between collapse
        // and expand.
        boolean flag = temp.getVisibility() == View.VISIBLE;

        if (flag) {
            temp.setVisibility(View.GONE);
            // The label always names the next action: expand while the panel is hidden.
            text.setText("展开");
        } else {
            temp.setVisibility(View.VISIBLE);
            // Flipping starts before the listener is set; the listener then stops it when the
            // in-animation ends.
            temp.startFlipping();
            // Each expand installs a fresh listener on the flipper's in-animation, replacing the
            // one set on the previous expand.
            temp.getInAnimation().setAnimationListener(new AnimListener(temp));
            text.setText("收起");
        }
    }
}
