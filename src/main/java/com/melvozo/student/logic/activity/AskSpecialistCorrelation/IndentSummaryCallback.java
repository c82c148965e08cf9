/*
 * Turns the order summary response into an IndentSummary and hands it to
 * IndentSummaryActivity.ShowSummaryView when the code is 1; any other code shows the server's
 * message with QToast.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummary;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class IndentSummaryCallback implements HttpClient.ResponseCallback {
    final IndentSummaryActivity activity;

    IndentSummaryCallback(IndentSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String rspjson) {
        ApiModel result = JsonUtils.parseObject(rspjson.toString(), ApiModel.class);
        if (result.getCODE() == 1) {
            // The data field is parsed a second time, as an IndentSummary, so its shape must match
            // that model.
            IndentSummary summary = JsonUtils.parseObject(result.getData().toString(), IndentSummary.class);
            this.activity.ShowSummaryView(summary);
        } else {
            QToast.toast(activity.context, result.getMsg());
        }
    }

    /**
     * A network failure is ignored, leaving the views as the layout defines them.
     */
    @Override
    public void onFailure(HttpCall request, IOException e) {
    }
}
