/*
 * Binds the prediction-school activity's five view fields by id, using one lookup and one cast per
 * view. It routes clicks on the two header-bar containers to the target's onClick through
 * debouncing listeners. findRequiredView fails when an id is absent, and the quoted description
 * names the field or method in that error. unbind clears the same fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PredictionSchoolActivity$$ViewBinder<T extends PredictionSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.prediction_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.prediction_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.prediction_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.prediction_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.prediction_header_img, "field 'headerImageView'");
    target.headerImageView = finder.castView(view, R.id.prediction_header_img, "field 'headerImageView'");
    // The right container is both a stored field and a click target, so one lookup serves both,
    // and its description names both for the error message.
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = finder.castView(view, R.id.headbar_right_container, "field 'rightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left container is only wired for clicks and never stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.headerImageView = null;
    target.rightLayout = null;
  }
}
