/*
 * Handles the label-list response for EvaluateActivity. On a success code it resets the selected
 * labels, presets the praise check box from the server, and fills flowLayout1 with one inflated
 * check item per label. Each item gets an EvaluateLabelClickListener that holds this callback,
 * which is how the listener reaches the activity. A non-success code shows the server's message
 * and a network failure shows a retry toast; in both cases the existing views and selection stay
 * as they were.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.EvaluateLabel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.List;

class EvaluateLabelsCallback implements HttpClient.ResponseCallback {
    final EvaluateActivity activity;

    EvaluateLabelsCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String rspjson) {
        ApiModel apiModel = JsonUtils.parseObject(rspjson, ApiModel.class);

        if (apiModel.getCODE() == 1) {

            // Views and selection are cleared together, so a repeated response cannot leave
            // selected labels that no longer have a view.
            activity.flowLayout1.removeAllViews();
            activity.evaluateLabels.clear();

            JSONObject jsonObject = JSON.parseObject(apiModel.getData());

            int is_praise = jsonObject.getIntValue("is_praise");

            // Only is_praise equal to 1 ticks the box; fastjson's getIntValue reads a missing key
            // as 0, which leaves it unticked.
            activity.checkBox.setChecked(is_praise == 1);

            JSONArray labelArray = jsonObject.getJSONArray("labelList");
            // A missing labelList yields null, and the loop below then adds no items.
            List<EvaluateLabel> evaluateLabels = labelArray == null ? null : JsonUtils.parseArray(labelArray
                    .toString(), EvaluateLabel.class);

            if (evaluateLabels != null && evaluateLabels.size() > 0) {

                for (int i = 0; i < evaluateLabels.size(); i++) {
                    EvaluateLabel evaluateLabel = evaluateLabels.get(i);
                    LinearLayout line1 = (LinearLayout) View
                            .inflate(activity.context, R.layout.view_evaluate_label, null);
                    CheckedTextView checkedTextView = (CheckedTextView) line1.findViewById(R.id.check_text1);
                    checkedTextView.setOnClickListener(new EvaluateLabelClickListener(this, evaluateLabel));
                    checkedTextView.setText(evaluateLabel.getName());
                    // Inserting at index i keeps the items in the order the server sent them.
                    activity.flowLayout1.addView(line1, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

        } else {
            ToastUtils.show(apiModel.getMsg());
        }
    }

    @Override
    public void onFailure(HttpCall request, IOException e) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
