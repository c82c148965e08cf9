/*
 * Applies an area pick: highlights the row and puts the area name, shortened by
 * JsonUtils.ellipsize with a limit of 8, on the area button. It then stores the area code as the
 * province filter in the shared params, refreshes the search and closes the panel.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.logic.model.City;
import com.melvozo.student.tools.helper.JsonUtils;

class QuerySchoolAreaItemClickListener implements AdapterView.OnItemClickListener {
  QuerySchoolAreaItemClickListener(QuerySchoolActivity activity) {
    this.activity = activity;
  }

  QuerySchoolActivity activity;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.cityAdapter.setPressPostion(position);
    activity.cityAdapter.notifyDataSetChanged();
    City city = activity.cityList.get(position);
    activity.tv_all_area.setText(JsonUtils.ellipsize(city.getArea_name(), 8, "..."));
    // The leading entry added by getCityData has an empty code, so picking it sends an empty
    // province.
    QuerySchoolActivity.params.put("province", city.getArea_code());
    activity.sr_refresh.autoRefresh();
    activity.hidePopup();
  }
}
