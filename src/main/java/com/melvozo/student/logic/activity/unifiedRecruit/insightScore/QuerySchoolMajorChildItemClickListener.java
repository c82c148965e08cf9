/*
 * Handles a tap in the second major column: highlights the row and requests the professionals
 * under that child category, which QuerySchoolProfessionalCallback shows in the third column.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.logic.model.Major;

class QuerySchoolMajorChildItemClickListener implements AdapterView.OnItemClickListener {
  QuerySchoolMajorChildItemClickListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.majorSecondAdapter.setPressPostion(position);
    activity.majorSecondAdapter.notifyDataSetChanged();
    Major major = activity.majorChildList.get(position);
    activity.getProfessionalData(major.getCode());
  }
}
