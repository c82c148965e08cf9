/*
 * Applies one page of order-list results to MyIndentActivity's views. A refresh reply replaces the
 * adapter contents, and a load-next reply appends to them. In both cases the result-count label,
 * the footer's end-or-idle state and the choice between the list and the empty view are recomputed
 * from the adapter's full size. The isRefresh flag must match the request that produced the reply,
 * because it alone decides whether the old rows are cleared.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.List;

class MyIndentOrderListCallback implements HttpClient.ResponseCallback {
    final MyIndentActivity activity;
    final boolean isRefresh;


    MyIndentOrderListCallback(MyIndentActivity target, boolean isRefresh) {
        this.activity = target;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(String result) {
        // The spinner is stopped first so that it also ends when the code is not 1.
        activity.refreshLayout.setRefreshing(false);
        ApiModel model = JsonUtils.parseObject(result.toString(),ApiModel.class);
        if (model.getCODE() == 1) {
            if (isRefresh) {
                activity.mAdapter.clear();
            }
            List<IndentSummaryModel> dates = JsonUtils.parseArray(model.getData().toString(), IndentSummaryModel.class);
            activity.mAdapter.addAll(dates);
            activity.data_num.setText("共"+model.getTotal()+"条结果");
            // Paging ends when a page comes back empty or the rows held reach the server total.
            // For example, with a total of 25, 20 rows held and 5 new rows, the adapter holds 25,
            // so the footer shows TheEnd.
            if (dates.size() == 0 || activity.mAdapter.getData().size() >= model.getTotal()) {
                activity.listView.setState(LoadingFooter.State.TheEnd);
            } else {
                activity.listView.setState(LoadingFooter.State.Idle);
            }
            // An empty list hides the list layout and shows the empty-result view.
            if (activity.mAdapter.getData().size() == 0) {
                activity.refreshLayout.setVisibility(View.GONE);
                activity.search_null.setVisibility(View.VISIBLE);
            } else {
                activity.refreshLayout.setVisibility(View.VISIBLE);
                activity.search_null.setVisibility(View.GONE);
            }
            activity.msv.showContent();
        } else {
            ToastUtils.show(model.getMsg());
        }

    }



    @Override
    public void onFailure(HttpCall call, IOException e) {
        // A failure also stops the spinner and switches the state view to its no-network screen.
        activity.refreshLayout.setRefreshing(false);
        activity.msv.showNoNetwork(true);
        ToastUtils.show("请求错误!");
    }
}
