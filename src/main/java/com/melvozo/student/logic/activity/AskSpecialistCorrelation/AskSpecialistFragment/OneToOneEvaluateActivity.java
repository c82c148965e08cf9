/*
 * Lets a student rate an expert's answer with stars and up to five tags, then posts the rating.
 * initData reads the Evaluate extra and closes the screen at once if it is absent. It then asks
 * the server for the expert's picture, name and tag list, and the response fills the flow layout
 * with one checkable view per tag. Rating taps update star and tag taps update evaluateLabels, and
 * those two fields are what submitting reads. Submitting with neither set first asks for
 * confirmation, and a successful post returns RESULT_OK to the caller.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.content.Intent;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.RatingBar1;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceListActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BiaoqianModel;
import com.melvozo.student.logic.model.CustomerType;
import com.melvozo.student.logic.model.EvaluateLabel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class OneToOneEvaluateActivity extends BaseActivity {
    @Bind(R.id.teacher_img)
    RoundedImageView teacher_img;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.teacher_name)
    TextView teacher_name;
    @Bind(R.id.rb)
    RatingBar1 rb;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout1;
    private Evaluate evaluate;
    private User user = null;
    /**
     * Star count from the rating bar; 0 means no rating was given, which the submit path treats as
     * an empty evaluation.
     */
    int star = 0;
    /**
     * Checked tags in tap order; the tag click handler caps it at five, and its ids become
     * label_id_str on submit.
     */
    List<EvaluateLabel> evaluateLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_to_one_evaluate;
    }

    @Override
    public void initData() {
        headbar_title.setText("给Ta评价");
        // The extra supplies the expert, answer and order ids used by both requests, so without it
        // the screen closes before any request or user lookup.
        evaluate = getIntent().getParcelableExtra("Evaluate");
        if (evaluate == null) {
            finish();
            return;
        }
        user = UserManager.getUser();
        rb.setClickable(true);
        rb.setStepSize(RatingBar1.StepSize.Full);
        rb.setOnRatingChangeListener(new RatingBar1.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float score) {
                // The float score is truncated to an int, so 3.0 becomes 3; this value is sent as
                // star on submit.
                star = (int) score;

            }
        });
        // Runs after evaluate and user are set, because the request parameters read both.
        getEvaluationLabel();
    }

    private void getEvaluationLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("expert_id", evaluate.getExpertId());
        map.put("answer_id", evaluate.getAnswerId());
        map.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.EVALUATE_LABELS, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String t) {

                ApiModel apiModel = JsonUtils.fromJson(t, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Clearing both the views and the selection first keeps a repeated response
                    // from duplicating tags or leaving selections that point at removed views.
                    flowLayout1.removeAllViews();
                    evaluateLabels.clear();
                    BiaoqianModel biaoqianModel = JsonUtils.fromJson(apiModel.getData().toString(), BiaoqianModel.class);
                    ImageLoader.display(biaoqianModel.getExpert_pic(), teacher_img);
                    teacher_name.setText(biaoqianModel.getExpert_name());
                    // labelList is read separately from the raw data; if it is missing, list stays
                    // null and no tag views are added.
                    JSONArray labelArray = JSON.parseObject(apiModel.getData()).getJSONArray("labelList");
                    List<EvaluateLabel> list = labelArray == null ? null : JsonUtils.fromJsonList(labelArray.toString(), EvaluateLabel.class);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            EvaluateLabel evaluateLabel = list.get(i);
                            LinearLayout inflate1 = (LinearLayout) View
                                    .inflate(context, R.layout.view_evaluate_label, null);
                            final CheckedTextView textView = (CheckedTextView) inflate1.findViewById(R.id.check_text1);
                            // Toggles the label's selection, at most 5 labels can be selected
                            textView.setOnClickListener(new ItemClickListener<EvaluateLabel>(evaluateLabel) {
                                @Override
                                public void onClick(View v, EvaluateLabel t) {
                                    CheckedTextView checkedTextView = (CheckedTextView) v;
                                    // contains and remove rely on EvaluateLabel equality; tapping
                                    // a checked tag unchecks it even when five are selected, so
                                    // the limit only blocks adding a sixth.
                                    if (evaluateLabels.contains(t)) {
                                        evaluateLabels.remove(t);
                                        checkedTextView.setChecked(false);
                                    } else if (evaluateLabels.size() >= 5) {
                                        ToastUtils.show("最多选择5个标签");
                                    } else {
                                        evaluateLabels.add(t);
                                        checkedTextView.setChecked(true);
                                    }
                                }
                            });
                            textView.setText(evaluateLabel.getName());
                            // Each tag is inserted at index i, keeping server order, and sized to
                            // wrap its content.
                            flowLayout1.addView(inflate1, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }


                    }
                } else {
                    // Any CODE other than 1 shows the server's message and leaves the expert
                    // details and tags unfilled.
                    ToastUtils.show(apiModel.getMsg());
                }
            }

        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.text10, R.id.text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text10: {
                Intent intent = new Intent(context, CustomerServiceListActivity.class);
                // Opens the customer service list with a fixed CustomerType whose id is 1.
                intent.putExtra("CustomerType", new CustomerType("服务咨询", "1", R.mipmap.fwzx));
                startActivity(intent);
                break;
            }
            case R.id.text1: {
                // Only a submission with no tags and no stars asks for confirmation; confirming
                // still submits, sending star 0 and an empty label_id_str.
                if(evaluateLabels.size()==0&&star==0) {
                    dialogConfirm = new DialogConfirm(context);
                    dialogConfirm.show();
                    dialogConfirm.setConfirm("确定");
                    SpannableString word = new SpannableString("您的评价对老师非常重要\n确定不评价吗？");
                    // The first six characters of the hint are enlarged to 48 pixels and bolded.
                    word.setSpan(new AbsoluteSizeSpan(48), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dialogConfirm.getHintView().setTextColor(ContextCompat.getColor(context, android.R.color.black));
                    dialogConfirm.setHint(word);
                    dialogConfirm.setCancel("取消");
                    dialogConfirm.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing before submitting removes the dialog whether or not the
                            // post succeeds.
                            dialogConfirm.dismiss();
                            SbumitEvaluate();
                        }
                    });
                }
                else {
                    SbumitEvaluate();
                }
                break;
            }
        }
    }

    /**
     * Held as a field so the confirm listener can dismiss the dialog it belongs to.
     */
    DialogConfirm dialogConfirm;

    final void SbumitEvaluate() {
        // Comma-separated ids of the selected labels
        StringBuffer stringBuffer = new StringBuffer();
        for (EvaluateLabel evaluateLabel : evaluateLabels) {
            stringBuffer.append(evaluateLabel.getId()).append(",");
        }
        // Drops the trailing comma: ids 3 and 7 build "3,7," which becomes "3,7"; with no tags the
        // buffer stays empty and nothing is removed.
        if (stringBuffer.length() > 1) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        // Sends a fixed type of 2 together with the ids from the Evaluate extra and the current
        // student id.
        map.put("type", "2");
        map.put("expert_id", evaluate.getExpertId());
        map.put("star", String.valueOf(star));
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("order_id", evaluate.getOrderId());
        map.put("label_id_str", stringBuffer.toString());
        HttpClient.request(ApiUrls.SUBMIT_EVALUATE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("评价提交失败，请稍后重试");
            }

            @Override
            public void onResponse(String t) {

                ApiModel apiModel = JsonUtils.fromJson(t, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    ToastUtils.show("评价成功");
                    // RESULT_OK is set before finish so the launching screen receives it; on
                    // failure the screen stays open for another try.
                    setResult(RESULT_OK);
                    finish();

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }

        });
    }

}
