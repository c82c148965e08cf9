/*
 * Handles the submit-evaluation response. A success code shows a success toast, sets RESULT_OK for
 * the calling screen and finishes EvaluateActivity. Any other code shows the server's message and
 * keeps the screen open so the student can try again, and a network failure shows a retry toast.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.app.Activity;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class EvaluateSubmitCallback implements HttpClient.ResponseCallback {
    final EvaluateActivity activity;

    EvaluateSubmitCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        ApiModel apiModel = JsonUtils.parseObject(result, ApiModel.class);
        if (apiModel.getCODE() == 1) {
            ToastUtils.show("评价成功");
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            ToastUtils.show(apiModel.getMsg());
        }
    }

    @Override
    public void onFailure(HttpCall request, IOException e) {
        ToastUtils.show("评价失败，请检查网络后重试");
    }
}
