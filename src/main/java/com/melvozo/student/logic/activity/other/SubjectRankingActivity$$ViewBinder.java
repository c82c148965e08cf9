/*
 * Wires the ranking screen's views for ButterKnife. bind looks up each required view in the source
 * by id and casts it into the matching field of the target activity. It also gives the right
 * header container a debounced click listener that forwards to the activity's click method. unbind
 * nulls the same six fields. findRequiredView fails when an id is missing from the layout, so bind
 * has to run against a layout that contains all six ids.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import com.melvozo.student.R;

public class SubjectRankingActivity$$ViewBinder<T extends SubjectRankingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    // The description names both the field and the method, so a failed lookup reports every use of
    // this one view.
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'click'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
    target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.tv_att_title, "field 'tv_att_title'");
    target.tv_att_title = finder.castView(view, R.id.tv_att_title, "field 'tv_att_title'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.headbar_left_btn_container = null;
    target.headbar_right_container = null;
    target.headbar_right_btn = null;
    target.headbar_title = null;
    target.msv = null;
    target.tv_att_title = null;
  }
}
