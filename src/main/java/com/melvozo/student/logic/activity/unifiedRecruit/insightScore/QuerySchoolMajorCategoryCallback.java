/*
 * Handles the top-level major category response. It parses the ApiModel, turns its data into Major
 * items, prepends a catch-all entry, then replaces majorList in place and notifies the
 * first-column adapter. A failure is only logged, leaving majorList as it was.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient.ResponseCallback;

import java.io.IOException;
import java.util.List;

class QuerySchoolMajorCategoryCallback implements ResponseCallback {
  QuerySchoolMajorCategoryCallback(QuerySchoolActivity activity) {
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
    // apiModel is a shared activity field that every callback overwrites with its own response.
    activity.apiModel = JsonUtils.parseObject(content.toString(), ApiModel.class);
    List<Major> list = JsonUtils.parseList(activity.apiModel.getData().toString(), Major.class);

    // Index 0 is a "全部专业" entry with an empty code; QuerySchoolMajorCategoryItemClickListener
    // treats position 0 as clearing the major filter.
    Major major = new Major("", "不限");
    major.setName("全部专业");
    list.add(0, major);

    // clear followed by addAll keeps the list instance that majorFirstAdapter was built with.
    activity.majorList.clear();
    activity.majorList.addAll(list);
    activity.majorFirstAdapter.notifyDataSetChanged();
  }
}
