/*
 * Handles the reply to a request tied to one TextView on the order screen. On success it hides
 * that view, refreshes the shared LoadingHelper and reloads the orders from the first page. On any
 * other code it keeps the view visible and toasts the server message.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class MyIndentVisibilityCallback implements HttpClient.ResponseCallback{
    final MyIndentActivity activity;
    /**
     * The control whose visibility follows the outcome of the request.
     */
    final TextView view;

    MyIndentVisibilityCallback(MyIndentActivity target, TextView view) {
        this.activity = target;
        this.view = view;
    }

    @Override
    public void onResponse(String result) {
        ApiModel model = JsonUtils.parseObject(result.toString(),ApiModel.class);
        if (model.getCODE() == 1) {
            view.setVisibility(View.GONE);
            LoadingHelper.getInstance().refresh();

            activity.getMyOrder(true);//刷新列表数据

        }else{
            // The view is set back to VISIBLE explicitly so that it stays on screen after a non-1
            // code.
            view.setVisibility(View.VISIBLE);
            QToast.toast(activity.context,model.getMsg());
        }
    }


    @Override
    public void onFailure(HttpCall call, IOException e) {

    }
}
