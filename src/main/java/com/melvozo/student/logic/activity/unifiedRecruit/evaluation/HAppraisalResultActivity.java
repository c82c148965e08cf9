/*
 * Shows a user's Holland interest test result: the three-letter type, a summary, and a six-axis
 * radar chart of scores. initData either posts the answers read from the Intent to the server or
 * reads a result stored under a per-user cache key. Both paths pass the result to saveData, which
 * writes the cache, fills the summary, colours the letters and draws the chart. A server reply
 * that carries added points also updates the locally stored profile and shows a points dialog. The
 * header right text offers a retest, which writes null to that cache key and opens the answering
 * screen.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.RadarChartView;
import com.melvozo.student.common.ui.dialog.DialogTwoBtnNoTitle;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.XPesonalityTestSuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DanAnModel;
import com.melvozo.student.logic.model.HollandTestResult;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 霍兰德测试结果
 */
public class HAppraisalResultActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.tv_result)
    TextView tv_result;
    @Bind(R.id.summary)
    TextView summary;
    @Bind(R.id.radarChartView)
    RadarChartView radarChartView;

    private String result;
    private String type;
    User user;
    /**
     * Axis labels in R, I, A, S, E, C order; saveData fills scores in the same order so each value
     * lines up with its label.
     */
    String[] title = {"现实型(R)", "研究型(I)", "艺术型(A)", "社会型(S)", "企业型(E)", "常规型(C)"};
    HollandTestResult mResult = null;
    /**
     * Maps a result letter to a colour resource id; it is filled by setResultTypeColor and read by
     * showResult.
     */
    private Map<String, Integer> resColor = new HashMap<>();
    List<Integer> scores = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisal_result;
    }

    @Override
    public void initData() {
        // The same event is posted again when the back button is pressed in onClick.
        EventBus.getDefault().post(new XPesonalityTestSuccessEven());
        // user is filled here only if it is still null; the id, name and phone number used later
        // all come from it.
        if (null == user) {
            user = UserManager.getUser();//获取用户信息
        }
        result = getIntent().getStringExtra("answer_string");
        type = getIntent().getStringExtra("kemu_type");

        // When this check is true the result is fetched from the server; otherwise it is read from
        // the cache under the key that saveData writes.
        if (IsAppraisalResult.getHollandResult1(user.getId())) {
            getAppraisalResult();
        } else {
            mResult = (HollandTestResult) CacheStore.read("file", user.getId() + 1 + "");
            saveData(mResult);
        }

        headbar_title.setText("霍兰德职业兴趣测评结果");
        headbar_right_text.setVisibility(View.VISIBLE);
        headbar_right_text.setText("重新测试");


    }

    /**
     * 测评获取结果
     */
    private void getAppraisalResult() {
        // The request sends the user id, the user name and the answer string from the Intent extra
        // "answer_string".
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(user.getId()));
        map.put("username", user.getName());
        map.put("result", result);
        HttpClient.request(ApiUrls.HOLLAND_RESULT, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络错误！");
            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.parseObject(json.toString(), ApiModel.class);
                // Only CODE 1 is handled as success; any other code shows the server message as a
                // toast.
                if (apiModel.getCODE() == 1) {
                    mResult = JsonUtils.parseObject(apiModel.getData().toString(), HollandTestResult.class);
                    // A success reply whose data does not parse to a result also falls back to
                    // showing the server message.
                    if (null == mResult) {
                        QToast.toast(context, apiModel.getMsg());
                    } else {
                        //保存测试结果
                        saveData(mResult);
                        //同步更新用户信息中的职业测试完成度
                        DanAnModel newUser = UserManager.query(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
                        // The stored has_holland value is never lowered from "1"; otherwise it
                        // becomes "1" when points were added and "2" when none were.
                        if (null != newUser) {
                            if ("1".equals(newUser.getHas_holland())) {
                                newUser.setHas_holland("1");
                            } else {
                                newUser.setHas_holland(mResult.getAddIntegral() > 0 ? "1" : "2");
                            }
                            UserManager.save(newUser);
                        }
                        //获得了积分，需要弹出对话框
                        if (mResult.getAddIntegral() > 0) {
                            showDialogs(String.valueOf(mResult.getAddIntegral()));
                            LoadingHelper.getInstance().refresh();
                        }
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 保存数据
     */
    final void saveData(final HollandTestResult result) {
        // The cache key is built from the user id exactly as in initData and AnewTest, so all
        // three read or write the same entry.
        CacheStore.save("file", user.getId() + 1 + "", result);//保存到本地
        summary.setText(result.getDescription());
        // setResultTypeColor must run before showResult, because showResult looks up each letter's
        // colour in resColor.
        setResultTypeColor();
        showResult();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // holland_score is parsed as a JSON object, and its R, I, A, S, E and C values are
                // added in label order; getIntValue gives 0 for a missing key.
                JSONObject json = JSON.parseObject(result.getResult().getHolland_score());
                scores.add(0, json.getIntValue("R"));
                scores.add(1, json.getIntValue("I"));
                scores.add(2, json.getIntValue("A"));
                scores.add(3, json.getIntValue("S"));
                scores.add(4, json.getIntValue("E"));
                scores.add(5, json.getIntValue("C"));

                radarChartView.setTitles(title);

                // 刷新数据
                radarChartView.setValue1(scores);
                // refreshView is called last, after the titles, values and dot setting are in
                // place.
                radarChartView.setDot(true);
                radarChartView.refreshView();
            }
        });

    }


    /**
     * 提示获得积分
     */
    final void showDialogs(String s) {
        // The dialog is dismissed by the iknow button or by a touch outside it.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView hint_text = (TextView) dialog.findViewById(R.id.hint_text);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        hint_text.setText(HAppraisalResultActivity.makeKeyword(context, s));

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Builds the points message and enlarges and colours just the number. For s = "20", the text
     * ends in "20积分"; ending is the length minus 2, so it falls just before "积分"; begin is ending
     * minus 2, so both spans cover exactly "20".
     */
    public static SpannableString makeKeyword(Context context, String s) {

        String t = "霍兰德测试完成！您已获得" + s + "积分";
        SpannableString ss = new SpannableString(t);

        int ending = ss.length() - 2;//插入的位置需要减去末尾"积分"两位
        int begin = ending - s.length();

        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)), begin, ending, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(38), begin, ending, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }


    private void showResult() {

        // The result string must hold at least three characters; each of the first three letters
        // is coloured separately.
        Character one = mResult.getResult().getResult().charAt(0);
        Character two = mResult.getResult().getResult().charAt(1);
        Character three = mResult.getResult().getResult().charAt(2);
        final String resultText = String.format(getString(R.string.holland_test_result), mResult.getResult().getResult());
        SpannableStringBuilder builder = new SpannableStringBuilder(resultText);

        // Each letter must be one of the six keys in resColor, since the map value is unboxed and
        // passed to getColor.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(resColor.get(one + "")));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(resColor.get(two + "")));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(resColor.get(three + "")));
        // These spans assume the three letters fall at characters 3, 4 and 5 of the formatted
        // string; the size span from 278 covers that same range, 3 to 6.
        builder.setSpan(colorSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan3, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(DensityUtils.toPixels(this, 35.0F)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_result.setText(builder);
    }

    private void setResultTypeColor() {
        resColor.put("R", R.color.r1);
        resColor.put("I", R.color.i1);
        resColor.put("C", R.color.c1);
        resColor.put("A", R.color.standard_text_color);
        resColor.put("E", R.color.color_7d7d7d);
        resColor.put("S", R.color.color_tag_1);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_text})
    public void onClick(View view) {
        // Only the two ids wired by the view binder reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                EventBus.getDefault().post(new XPesonalityTestSuccessEven());
                finish();
                break;
            case R.id.headbar_right_text:
                AnewTest();
                break;
        }
    }


    /**
     * 重新测评
     */
    private void AnewTest() {
        final DialogTwoBtnNoTitle dialog = new DialogTwoBtnNoTitle(context, R.style.MyDialogStyleTop);
        dialog.show();
        dialog.setMessage("重新测试,将会清空现有的测试结果");
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // In the confirm path the activity finishes, the answering screen opens with no
                // extras, and null is written to the cached result key, so the cached result is
                // cleared.
                finish();
                HollendAppraisalActivity.start(context,null);//进入答题页面
                CacheStore.save("file", UserManager.getUser().getId() + 1 + "", null);
            }
        });
        // The left button only closes the dialog, and the current result stays.
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Extras from the given Intent are copied onto the new one; a null Intent starts the activity
     * with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, HAppraisalResultActivity.class);
        if (intent != null)
            intent1.putExtras(intent);
        context.startActivity(intent1);
    }


}
