/*
 * Binds the activity's annotated view fields from an inflated source and clears them again. bind
 * looks up each required id through the finder and casts the views whose field type is narrower
 * than View. It also gives the back container a debounced click listener that forwards to
 * modeSwitch. unbind nulls the same nine fields, so the activity holds no view references once it
 * is unbound.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class QuerySchoolActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QuerySchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, so every id bound here must exist in the
    // layout; fields typed as plain View skip castView.
    target.emptyLayout = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    // The back container does not call modeSwitch directly; QuerySchoolBackClickListener debounces
    // the click first and then passes the view to modeSwitch.
    view.setOnClickListener(new QuerySchoolBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_all_area, "field 'tv_all_area'");
    target.tv_all_area = finder.castView(view, R.id.tv_all_area, "field 'tv_all_area'");
    view = finder.findRequiredView(source, R.id.tv_all_major, "field 'tv_all_major'");
    target.tv_all_major = finder.castView(view, R.id.tv_all_major, "field 'tv_all_major'");
    view = finder.findRequiredView(source, R.id.tv_all_other, "field 'tv_all_other'");
    target.tv_all_other = finder.castView(view, R.id.tv_all_other, "field 'tv_all_other'");
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    target.lineView = finder.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind sets, so any newly bound field needs a matching null
    // assignment here.
    target.emptyLayout = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.listview = null;
    target.tv_all_area = null;
    target.tv_all_major = null;
    target.tv_all_other = null;
    target.sr_refresh = null;
    target.lineView = null;
  }
}
