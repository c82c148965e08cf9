/*
 * Handles a tap in the first major column: highlights the row and hides the third column, then
 * either clears the major filter or loads the second level for the chosen category.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.logic.model.Major;

class QuerySchoolMajorCategoryItemClickListener implements AdapterView.OnItemClickListener {
  QuerySchoolMajorCategoryItemClickListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.majorFirstAdapter.setPressPostion(position);
    activity.majorFirstAdapter.notifyDataSetChanged();
    Major major = activity.majorList.get(position);
    activity.rl_three_major.setVisibility(View.GONE);
    // Position 0 is the catch-all entry: profess is set to empty, the button shows that entry's
    // name, the search refreshes and the panel closes.
    if (position == 0) {
      activity.rl_second_major.setVisibility(View.GONE);
      activity.tv_all_major.setText(major.getName());
      QuerySchoolActivity.params.put("profess", "");
      activity.sr_refresh.autoRefresh();
      activity.hidePopup();
    } else {
      // Other rows keep the panel open and request the child majors by this category's code.
      activity.getMajorChildData(major.getCode());
    }
  }
}
