package com.melvozo.student.logic.activity.web;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Link;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.List;

class LinkListActivity$2 implements HttpClient.ResponseCallback {
  final LinkListActivity this$0;

  LinkListActivity$2(LinkListActivity activity) {
    this.this$0 = activity;
  }

  public void onFailure(HttpCall request, IOException e) {
    this.this$0.sr_refresh.setRefreshing(false);
    this.this$0.showEmptyView(R.string.net_error_or_service_exception);
  }

  public void onResponse(String response) {
    this.this$0.sr_refresh.setRefreshing(false);
    Logger.debug(response.toString());
    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
    if (model.getCODE() == 0) {
      QToast.toast(this.this$0.context, model.getMsg());
    } else {
      this.this$0.total = model.getTotal();
      List data = JsonUtils.fromJsonList(model.getData().toString(), Link.class);
      if (this.this$0.isUpRefresh)
        this.this$0.list.clear();
      this.this$0.page++;
      if (JsonUtils.isEmpty(data)) {
        this.this$0.listview.setState(LoadingFooter.State.TheEnd);
      } else {
        this.this$0.listview.setState(LoadingFooter.State.Idle);
        this.this$0.list.addAll(data);
      }
      this.this$0.adpter.notifyDataSetChanged();
      this.this$0.showEmptyView(R.string.now_have_no_record);
    }
  }
}
