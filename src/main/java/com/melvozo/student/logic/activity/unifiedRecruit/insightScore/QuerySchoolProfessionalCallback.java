/*
 * Fills the third major column with the professionals of the chosen child category. It replaces
 * proList in place, swaps the spinner for the list, clears the highlighted row and scrolls to the
 * top. A failure is only logged, leaving proList as it was.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient.ResponseCallback;

import java.io.IOException;
import java.util.List;

class QuerySchoolProfessionalCallback implements ResponseCallback {
  QuerySchoolProfessionalCallback(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onFailure(HttpCall httpCall, IOException e) {
    Logger.log(httpCall.toString());
  }

  @Override
  public void onResponse(String content) {
    Logger.log(content.toString());
    activity.apiModel = JsonUtils.parseObject(content.toString(), ApiModel.class);
    List<Professional> list = JsonUtils.parseList(activity.apiModel.getData().toString(), Professional.class);

    // clear followed by addAll keeps the list instance that majorThreeAdapter was built with.
    activity.proList.clear();
    activity.proList.addAll(list);
    activity.pb_three_major.setVisibility(View.GONE);
    activity.three_level_listview_major.setVisibility(View.VISIBLE);
    activity.majorThreeAdapter.notifyDataSetChanged();
    // -1 leaves no row highlighted in the freshly loaded column.
    activity.majorThreeAdapter.setPressPostion(-1);
    activity.three_level_listview_major.setSelection(0);
  }
}
