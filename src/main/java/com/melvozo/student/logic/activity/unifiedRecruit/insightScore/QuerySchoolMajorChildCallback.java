/*
 * Fills the second major column. On success it replaces majorChildList, swaps the spinner for the
 * list, clears the highlighted row and scrolls to the top. On failure it empties the list and
 * shows the empty column so the spinner does not stay up.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient.ResponseCallback;

import java.io.IOException;
import java.util.List;

class QuerySchoolMajorChildCallback implements ResponseCallback {
  QuerySchoolMajorChildCallback(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onFailure(HttpCall httpCall, IOException e) {
    Logger.log(httpCall.toString());
    // Emptying the list on failure stops children of an earlier category from staying visible
    // under the new pick.
    activity.majorChildList.clear();
    activity.pb_second_major.setVisibility(View.GONE);
    activity.second_level_listview_major.setVisibility(View.VISIBLE);
    activity.majorSecondAdapter.notifyDataSetChanged();
  }

  @Override
  public void onResponse(String content) {
    Logger.log(content.toString());
    activity.apiModel = JsonUtils.parseObject(content.toString(), ApiModel.class);
    List<Major> list = JsonUtils.parseList(activity.apiModel.getData().toString(), Major.class);

    activity.majorChildList.clear();
    activity.majorChildList.addAll(list);
    activity.pb_second_major.setVisibility(View.GONE);
    activity.second_level_listview_major.setVisibility(View.VISIBLE);
    activity.majorSecondAdapter.notifyDataSetChanged();
    // -1 leaves no row highlighted, since the new children are unrelated to any earlier pick.
    activity.majorSecondAdapter.setPressPostion(-1);
    activity.second_level_listview_major.setSelection(0);
  }
}
