/*
 * Handles the server reply to an order-deletion request for MyIndentActivity. On success it shows
 * a confirmation toast and reloads the order list from the first page; otherwise it shows the
 * server's message.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class MyIndentDeleteCallback implements HttpClient.ResponseCallback {
    final MyIndentActivity activity;

    MyIndentDeleteCallback(MyIndentActivity target) {
        this.activity = target;
    }

    @Override
    public void onResponse(String result) {
        ApiModel model = JsonUtils.parseObject(result,ApiModel.class);
        // Only CODE 1 counts as success; every other code falls through to the message toast.
        if (model.getCODE() == 1) {
            ToastUtils.show("删除成功");
            //刷新订单列表
            activity.getMyOrder(true);
        } else {
            ToastUtils.show(model.getMsg());
        }
    }


    @Override
    public void onFailure(HttpCall call, IOException e) {

    }
}
