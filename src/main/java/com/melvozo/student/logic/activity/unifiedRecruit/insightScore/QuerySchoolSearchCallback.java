/*
 * Applies a school search response to the list. It stops the refresh indicator and records total,
 * then replaces or appends rows depending on isUpRefresh, updating the footer and the empty view.
 * On failure it stops the indicator and calls showEmptyView, which shows the network-error text
 * only when list is empty.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient.ResponseCallback;

import java.io.IOException;
import java.util.List;

class QuerySchoolSearchCallback implements ResponseCallback {
  QuerySchoolSearchCallback(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onFailure(HttpCall httpCall, IOException e) {
    activity.sr_refresh.setRefreshing(false);
    activity.showEmptyView(R.string.net_error_or_service_exception);
  }

  @Override
  public void onResponse(String content) {
    activity.sr_refresh.setRefreshing(false);
    Logger.log(content.toString());
    activity.apiModel = JsonUtils.parseObject(content.toString(), ApiModel.class);
    // total drives the end-of-list check in showEmptyView.
    activity.total = activity.apiModel.getTotal();
    List<School> list = JsonUtils.parseList(activity.apiModel.getData().toString(), School.class);
    // A swipe refresh replaces the old rows; a next-page load keeps them.
    if (activity.isUpRefresh)
      activity.list.clear();
    // Advances on every response, even an empty one: a swipe requests page 1 and leaves page at 2
    // for the next load.
    activity.page++;

    // An empty page marks the footer as ended; showEmptyView then switches it to TheEndEmpty if
    // list is also empty.
    if (JsonUtils.isEmpty(list)) {
      activity.listview.setState(LoadingFooter.State.TheEnd);
    } else {
      activity.listview.setState(LoadingFooter.State.Idle);
      activity.list.addAll(list);
    }
    activity.adpter.notifyDataSetChanged();

    activity.showEmptyView(R.string.now_have_no_record);
  }
}
