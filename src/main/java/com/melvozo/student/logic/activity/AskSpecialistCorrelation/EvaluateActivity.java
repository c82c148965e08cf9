/*
 * Screen where a student evaluates an expert. It reads an Evaluate from the intent, requests the
 * selectable labels, lets the student pick up to five and tick a praise box, then posts the
 * evaluation. The evaluateLabels list is shared state: EvaluateLabelClickListener adds and removes
 * entries, EvaluateLabelsCallback clears it on each reload, and submit and evaluate read it. The
 * back control, the submit text and the system back button all go through submit, so leaving the
 * screen either prompts or sends.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.EvaluateLabel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * @About 评价老师
 */
public class EvaluateActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.check_text1)
    CheckBox checkBox;
    @Bind(R.id.flowLayout1)
    FlowLayout flowLayout1;
    /**
     * Holds only the labels the student has selected, not every label offered; its size enforces
     * the five-label cap, and empty means no label chosen.
     */
    List<EvaluateLabel> evaluateLabels = new ArrayList<>();
    /**
     * Created in submit only when nothing is chosen; EvaluateDialogConfirmListener reads this
     * field to dismiss the dialog.
     */
    DialogConfirm dialogConfirm;

    /***
     * 评价的对象evaluate
     */
    private Evaluate evaluate;
    private User user = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initData() {
        headbarTitle.setText("给Ta评价");

        // Without an Evaluate there is no expert, order or answer id to send, so the screen closes
        // before any request is made.
        evaluate = getIntent().getParcelableExtra("Evaluate");

        if(evaluate == null){
            finish();
            return;
        }

        user = UserManager.getUser();

        getEvaluationLabel();

    }

    /**
     * Back and submit behave the same: each goes through submit.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                submit();
                break;
            case R.id.text1:
                submit();
                break;
        }
    }

    private void submit() {
        // Nothing chosen means no label selected and praise unticked; the student is asked to
        // confirm leaving rather than a blank evaluation being sent.
        if (evaluateLabels.size() == 0 && !checkBox.isChecked()) {
            dialogConfirm = new DialogConfirm(context);
            dialogConfirm.show();
            dialogConfirm.setConfirm("确定");
            dialogConfirm.setHint("您的评价对老师非常重要\n确定不评价吗？");
            dialogConfirm.setCancel("取消");
            dialogConfirm.setConfirmClick(new EvaluateDialogConfirmListener(this));
        } else {
            evaluate();
        }
    }

    private void evaluate() {
        // Builds a comma-separated id list: labels with ids 3 and 7 give "3,7,", and trimming the
        // trailing comma leaves "3,7". With no labels the string stays empty.
        StringBuffer buffer = new StringBuffer();

        for (EvaluateLabel label : evaluateLabels) {
            buffer.append(label.getId()).append(",");
        }

        if (buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("expert_id", evaluate.getExpertId());
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("order_id", evaluate.getOrderId());
        params.put("label_id_str", buffer.toString());

        // answer_id is sent only when praise is ticked, so an unticked box submits the labels
        // alone.
        if(checkBox.isChecked()) {
            params.put("answer_id", evaluate.getAnswerId());
        }


        HttpClient.post(ApiUrls.SUBMIT_EVALUATION, params, new EvaluateSubmitCallback(this));
    }

    /**
     * Asks for the label choices for this expert and answer; the response rebuilds flowLayout1 and
     * presets the praise box.
     */
    private void getEvaluationLabel() {

        Map<String, String> params = new HashMap<>();
        params.put("expert_id", evaluate.getExpertId());
        params.put("answer_id", evaluate.getAnswerId());
        params.put("stu_id", String.valueOf(user.getId()));

        HttpClient.post(ApiUrls.EVALUATION_LABELS, params, new EvaluateLabelsCallback(this));

    }

    /**
     * The system back button is routed through submit too, so it may prompt or post instead of
     * simply closing.
     */
    @Override
    public void onBackPressed() {
        submit();
    }
}
