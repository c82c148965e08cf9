/*
 * Handles the reply to a link-list request and writes the result straight into LinkListActivity's
 * fields. Both paths first stop the pull-to-refresh spinner. A failed call shows the network-error
 * empty view. A reply is parsed into ApiModel, and its data into Link objects.
 */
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

class LinkListCallback implements HttpClient.ResponseCallback {
  final LinkListActivity activity;

  LinkListCallback(LinkListActivity activity) {
    this.activity = activity;
  }

  public void onFailure(HttpCall request, IOException e) {
    this.activity.sr_refresh.setRefreshing(false);
    this.activity.showEmptyView(R.string.net_error_or_service_exception);
  }

  public void onResponse(String response) {
    this.activity.sr_refresh.setRefreshing(false);
    Logger.debug(response.toString());
    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
    // A CODE of 0 only shows the server's message as a toast; the list, page and footer are left
    // as they were.
    if (model.getCODE() == 0) {
      QToast.toast(this.activity.context, model.getMsg());
    } else {
      this.activity.total = model.getTotal();
      List data = JsonUtils.fromJsonList(model.getData().toString(), Link.class);
      // When isUpRefresh is set, this is a refresh from the top, so the old rows are dropped
      // before the new page is added. LinkListLoadNextListener clears the flag so that pages are
      // appended instead.
      if (this.activity.isUpRefresh)
        this.activity.list.clear();
      // page advances on every parsed reply, including one whose data is empty.
      this.activity.page++;
      // An empty page sets the footer to TheEnd and adds nothing; otherwise the footer goes back
      // to Idle and the rows are appended.
      if (JsonUtils.isEmpty(data)) {
        this.activity.listview.setState(LoadingFooter.State.TheEnd);
      } else {
        this.activity.listview.setState(LoadingFooter.State.Idle);
        this.activity.list.addAll(data);
      }
      this.activity.adpter.notifyDataSetChanged();
      this.activity.showEmptyView(R.string.now_have_no_record);
    }
  }
}
