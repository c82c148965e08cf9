/*
 * Screen that fetches and shows a user's MBTI-style personality result. initData prepares the
 * header and picks the answer string, taken from the launch intent or from the cached result. It
 * then posts that string to the result endpoint. On success the response is cached under a key
 * built from the user id and 4, the user's stored profile flag is updated, and the letter colour
 * tables are filled before the four letters, their names and the description are drawn. A points
 * dialog follows when rows is positive. Back, the left header button and the retest confirmation
 * all post PesonalityTestSuccessEven before the screen closes.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.dialog.DialogTwoBtnNoTitle;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.adapter.TestProfessionalAdapter;
import com.melvozo.student.logic.even.PersonalityTestEven;
import com.melvozo.student.logic.even.PesonalityTestSuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DanAnModel;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.ResultTest;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalityTestResultActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_right_btn)
    ImageView headbarRightBtn;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_one_txt)
    TextView tvOneTxt;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_two_txt)
    TextView tvTwoTxt;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.tv_three_txt)
    TextView tvThreeTxt;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.tv_four_txt)
    TextView tvFourTxt;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Both values come from the intent extras passed through start; answer_string may be replaced
     * by the cached result in initData.
     */
    private String type, answer_string;
    /**
     * Maps each result letter (E, S, T, P, I, N, F, J) to a background drawable id, and resColor
     * below maps the same letters to colour ids. Both are empty until setResultTypeColor runs.
     */
    private Map<String, Integer> resDrawable = new HashMap<>();
    private Map<String, Integer> resColor = new HashMap<>();
    private TestProfessionalAdapter adapter ;
    /**
     * Holds the last successful server result; showResult reads it, so it must be assigned before
     * showResult is called.
     */
    ResultTest resultTest;

    @Override
    public int getLayoutId() {
        return R.layout.layout_mbtl_result_view;
    }

    @Override
    public void initData() {
        // Runs before the request so the header and retest button are set up even when the call
        // fails; onFailure then hides the retest text again.
        initView();

        showWaitingDialog();
        final User user = UserManager.getUser();

        type = getIntent().getStringExtra("kemu_type");
        answer_string = getIntent().getStringExtra("answer_string");
        // When a user exists and IsAppraisalResult reports false for their id, the intent's answer
        // string is replaced by the result field of the cached ResultTest stored under the same
        // key that onResponse writes.
        if (user != null && !IsAppraisalResult.getMbtiResult1(user.getId())) {
            // 测试结果以“用户id+4”为键缓存
            answer_string = ((ResultTest) CacheStore.read("file", user.getId() + 4 + "")).getResult();
        }

        Map<String, String> map = new HashMap<>();
        // A missing user sends empty id and name strings rather than skipping the request.
        map.put("userid", user == null ? "" : user.getId() + "");
        map.put("username", user == null ? "" : user.getName() + "");
        map.put("result", answer_string);
        Logger.log(JsonUtils.toJson(map));
        HttpClient.request(ApiUrls.PERSONALITY_TEST_RESULT, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.log(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
                headbar_right_text.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String rsp) {
                dissWaitingDialog();
                EventBus.getDefault().post(new PersonalityTestEven());
                Logger.log(rsp.toString());
                ApiModel apiModel = JsonUtils.fromJson(rsp.toString(), ApiModel.class);
                // A CODE of 0 is treated as an error and only its message is shown; any other code
                // goes on to parse the data payload.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    ResultTest resultTest = JsonUtils.fromJson(apiModel.getData().toString(), ResultTest.class);
                    if (resultTest == null) {
                        QToast.toast(context, apiModel.getMsg());
                    } else {
                        // The result is stored on the activity before setResultTypeColor and
                        // showResult, because showResult reads the field rather than a parameter.
                        LoadingHelper.getInstance().refresh();
                        PersonalityTestResultActivity.this.resultTest = resultTest;
                        CacheStore.write("file", user.getId() + 4 + "", resultTest);

                        DanAnModel danAnModel=UserManager.queryFirst(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
                        // Once has_mbti is "1" it stays "1"; otherwise it becomes "1" if rows is
                        // positive and "2" if not, e.g. rows 5 gives "1" and rows 0 gives "2".
                        if(danAnModel!=null){
                            if("1".equals(danAnModel.getHas_mbti())){
                                danAnModel.setHas_mbti("1");
                            }else{
                                danAnModel.setHas_mbti(resultTest.getRows()>0?"1":"2");
                            }

                            UserManager.save(danAnModel);
                        }

                        // The colour and drawable maps must be filled first, because showResult
                        // looks up each letter in them and unboxes the result.
                        setResultTypeColor();
                        showResult();

                        if(resultTest.getRows()>0){
                            // rows is shown as the points earned, and the dialog is shown only
                            // when rows is above zero.
                            showDialogs(String.valueOf(resultTest.getRows()));
                        }

                    }
                }
            }
        });
    }

    final void setResultTypeColor() {
        resDrawable.put("E", R.drawable.test_result_item_shape);
        resDrawable.put("S", R.drawable.test_result_item_shape_2);
        resDrawable.put("T", R.drawable.test_result_item_shape_3);
        resDrawable.put("P", R.drawable.test_result_item_shape_4);
        resDrawable.put("I", R.drawable.test_result_item_shape_5);
        resDrawable.put("N", R.drawable.test_result_item_shape_6);
        resDrawable.put("F", R.drawable.test_result_item_shape_7);
        resDrawable.put("J", R.drawable.test_result_item_shape_8);
        resColor.put("E", R.color.color_00Be9F);
        resColor.put("S", R.color.s_color);
        resColor.put("T", R.color.t_color);
        resColor.put("P", R.color.p_color);
        resColor.put("I", R.color.i_color);
        resColor.put("N", R.color.n_color);
        resColor.put("F", R.color.f_color);
        resColor.put("J", R.color.j_color);
    }

    /**
     * Builds a one-off dialog from the hint layout; the iknow view and touching outside both
     * dismiss it, and the transparent window background lets the layout's own shape show.
     */
    final void showDialogs(String msg) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);

        TextView hint_text = (TextView) dialog.findViewById(R.id.hint_text);
        TextView tvDes = (TextView) dialog.findViewById(R.id.iknow);
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        hint_text.setText(makeKeyword(context, msg));

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * 文字加亮显示
     */
    public static SpannableString makeKeyword(Context context, String msg) {

        // The highlight range counts back from the end of the text: it stops before the last two
        // characters and starts msg.length() before that. For msg "20", the text has 17
        // characters, so characters 13 to 15 are coloured and enlarged, which is exactly "20".
        String text = "MBTI测试完成！您已获得" + msg + "积分";
        String value = msg;

        SpannableString styledText = new SpannableString(text);
        styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.f9ae38)), text.length()-2-value.length(), text.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with one argument takes raw pixels, so this size changes with screen
        // density, unlike the one used in showResult.
        styledText.setSpan(new AbsoluteSizeSpan(38), text.length()-2-value.length(), text.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;

    }

    private void initView() {
        headbar_right_text.setVisibility(View.VISIBLE);
        headbar_right_text.setText("重新测试");
        headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));
        headbar_right_text.setOnClickListener(onReAssessmentClickListener);
        headbar_title.setText(R.string.title_zhiye_pingce_result);
        headbarRightBtn.setVisibility(View.VISIBLE);
    }

    final void showResult() {
        // The result must have at least four characters, and each of the first four must be one of
        // the eight letters in resColor and resDrawable.
        Character one = resultTest.getResult().charAt(0);
        Character two = resultTest.getResult().charAt(1);
        Character three = resultTest.getResult().charAt(2);
        Character four = resultTest.getResult().charAt(3);

        // The name is split on single spaces, and the first four parts label the four letters in
        // order, so it needs at least four space-separated words.
        String[] names=resultTest.getName().split(" ");
        String tempTxt = String.format(getString(R.string.haha_test_result), resultTest.getResult());

        SpannableStringBuilder sb = new SpannableStringBuilder(tempTxt);
        ForegroundColorSpan foregroundColorSpan_one = new ForegroundColorSpan(getResources().getColor(resColor.get(one.toString())));
        ForegroundColorSpan foregroundColorSpan_two = new ForegroundColorSpan(getResources().getColor(resColor.get(two.toString())));
        ForegroundColorSpan foregroundColorSpan_three = new ForegroundColorSpan(getResources().getColor(resColor.get(three.toString())));
        ForegroundColorSpan foregroundColorSpan_four = new ForegroundColorSpan(getResources().getColor(resColor.get(four.toString())));

        // The offsets 2 to 6 assume the formatted haha_test_result text puts the four result
        // letters at character positions 2 to 5, each coloured with its own letter's colour.
        sb.setSpan(foregroundColorSpan_one, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色
        sb.setSpan(foregroundColorSpan_two, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(foregroundColorSpan_three, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(foregroundColorSpan_four, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The enlarged size covers all four letters and is converted through DensityUtils rather
        // than given as raw pixels.
        sb.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(this, 35.0F)), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResult.setText(sb);
        tvOne.setText(one.toString());
        tvOne.setBackgroundResource(resDrawable.get(one.toString()));

        tvTwo.setText(two.toString());
        tvTwo.setBackgroundResource(resDrawable.get(two.toString()));

        tvThree.setText(three.toString());
        tvThree.setBackgroundResource(resDrawable.get(three.toString()));

        tvFour.setText(four.toString());
        tvFour.setBackgroundResource(resDrawable.get(four.toString()));

        tvOneTxt.setText(names[0]);
        tvTwoTxt.setText(names[1]);
        tvThreeTxt.setText(names[2]);
        tvFourTxt.setText(names[3]);
        tvDesc.setText(resultTest.getDescription());

    }
    /**
     * The success event is posted as soon as the button is tapped, before the user confirms or
     * cancels the dialog.
     */
    View.OnClickListener onReAssessmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new PesonalityTestSuccessEven());
            final DialogTwoBtnNoTitle dialogTwoBtnNoTitle = new DialogTwoBtnNoTitle(context, R.style.MyDialogStyleTop);
            dialogTwoBtnNoTitle.show();
            dialogTwoBtnNoTitle.setMessage("重新测试,将会清空现有的测试结果");
            dialogTwoBtnNoTitle.setRight_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwoBtnNoTitle.dismiss();
                    // On confirm the screen closes, the entry test is opened with no extras, and
                    // the cached result is overwritten with null under the same user id plus 4
                    // key.
                    finish();
                    PersonalityTestEnterActivity.start(context, null);
                    User user = UserManager.getUser();
                    CacheStore.write("file", user.getId() + 4 + "", null);
                }
            });
            dialogTwoBtnNoTitle.setLeft_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwoBtnNoTitle.dismiss();
                }
            });
        }
    };

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        // Only the left header container is bound to this method, so the switch has one case; it
        // posts the same event as the back key before closing.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                EventBus.getDefault().post(new PesonalityTestSuccessEven());
                finish();
                break;
        }
    }

    ExpandableListView.OnGroupCollapseListener onGroupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {
        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    };
    ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
        }
    };
    List<ResultTest.ZhiYeListBean> list = new ArrayList<>();
    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        // groupPosition selects an entry in list, and childPosition selects a specialty within it.
        // Only that specialty's id is copied into a new Professional and passed as the "pro"
        // extra.
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Log.i("eeee", childPosition + "");
            ResultTest.ZhiYeListBean.ZhuanYeListBean zhuanYeListBean = list.get(groupPosition).getZhuanYeList().get(childPosition);
            Intent intent=new Intent();
            Professional professional=new Professional();
            professional.setId(zhuanYeListBean.getId());
            intent.putExtra("pro",professional);
            ZhuanYeIndexActivity.start(context,intent);
            return true;
        }
    };

    /**
     * Extras of pIntent are copied onto a new explicit intent, so callers supply "kemu_type" and
     * "answer_string" this way; a null pIntent starts the screen with no extras.
     */
    public static void start(Context pContext, Intent pIntent) {
        Intent intent = new Intent(pContext, PersonalityTestResultActivity.class);
        if (pIntent != null) {
            intent.putExtras(pIntent);
        }
        pContext.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back is consumed here, so the event is always posted before finish; all other keys fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new PesonalityTestSuccessEven());
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
