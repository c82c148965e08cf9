/*
 * Handles the article-detail response. A network failure, or a response whose CODE is not 1, hides
 * the waiting dialog and shows a toast: a fixed message for the failure, the server's msg for the
 * refusal. On CODE 1 the data field is parsed a second time as AbroadNewsDetail and stored on the
 * activity. show is then queued on the UI thread.
 */
package com.melvozo.student.logic.activity.web;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.AbroadNewsDetail;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class AbroadNewsDetailCallback implements HttpClient.ResponseCallback {
    final AbroadNewsDetailActivity activity;

    AbroadNewsDetailCallback(AbroadNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        activity.dissWaitingDialog();
        ToastUtils.show("网络异常，请稍后重试");
    }

    @Override
    public void onResponse(String responseStr) {
        ApiModel responseModel = JsonUtils.fromJson(responseStr, ApiModel.class);
        if (responseModel.getCODE() == 1) {
            activity.newsDetail = JsonUtils.fromJson(responseModel.getData(), AbroadNewsDetail.class);
            activity.runOnUiThread(new AbroadNewsDetailShowTask(this));
        } else {
            activity.dissWaitingDialog();
            ToastUtils.show(responseModel.getMsg());
        }
    }
}
