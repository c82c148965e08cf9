/*
 * Applies a professional pick as the major filter: highlights the row and puts the name, shortened
 * by JsonUtils.ellipsize with a limit of 8, on the major button. It then stores the professional
 * id as profess in the shared params, refreshes the search and closes the panel.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.tools.helper.JsonUtils;

class QuerySchoolProfessionalItemClickListener implements AdapterView.OnItemClickListener {
  QuerySchoolProfessionalItemClickListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.majorThreeAdapter.setPressPostion(position);
    activity.majorThreeAdapter.notifyDataSetChanged();
    Professional professional = activity.proList.get(position);
    activity.tv_all_major.setText(JsonUtils.ellipsize(professional.getName(), 8, "..."));
    // Prepending "" turns the id into the string the params map requires.
    QuerySchoolActivity.params.put("profess", "" + professional.getId());
    activity.sr_refresh.autoRefresh();
    activity.hidePopup();
  }
}
