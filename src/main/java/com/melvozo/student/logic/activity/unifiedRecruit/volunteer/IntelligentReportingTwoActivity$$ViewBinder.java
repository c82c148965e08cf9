/*
 * Connects IntelligentReportingTwoActivity to its layout. Eight views are looked up as required
 * and cast into fields. Five clickable views, one of which is also a field, get debounced
 * listeners that all call the same onClick, so onClick must branch on the clicked view's id.
 * unbind nulls the eight fields but leaves every listener attached.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class IntelligentReportingTwoActivity$$ViewBinder<T extends IntelligentReportingTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws during binding if its id is missing, so the layout must contain all of
    // them; the quoted string only labels the error.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.reporting_achievement, "field 'achievementView'");
    target.achievementView = finder.castView(view, R.id.reporting_achievement, "field 'achievementView'");
    view = finder.findRequiredView(source, R.id.reporting_region, "field 'regionView'");
    target.regionView = finder.castView(view, R.id.reporting_region, "field 'regionView'");
    view = finder.findRequiredView(source, R.id.reporting_type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.reporting_type, "field 'typeView'");
    // One lookup serves both the tryCareerView field and its click handler.
    view = finder.findRequiredView(source, R.id.occupation_try_career, "field 'tryCareerView' and method 'onClick'");
    target.tryCareerView = finder.castView(view, R.id.occupation_try_career, "field 'tryCareerView'");
    // view still points at the try-career view here, so the listener is set on it before the next
    // lookup reassigns view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.occupation_choosing_rl, "field 'choosingLayout'");
    target.choosingLayout = finder.castView(view, R.id.occupation_choosing_rl, "field 'choosingLayout'");
    view = finder.findRequiredView(source, R.id.reporting_occupation_ll, "field 'reportingLayout'");
    target.reportingLayout = finder.castView(view, R.id.reporting_occupation_ll, "field 'reportingLayout'");
    view = finder.findRequiredView(source, R.id.occupation_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.occupation_recyclerview, "field 'recyclerView'");
    // Listener-only views: no field keeps them, so the activity reaches them only through the
    // clickedView passed to onClick.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.occupation_choosing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.intelligent_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.achievement_modify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only fields are nulled; the listeners set in bind stay on their views and keep referencing
   * target.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.achievementView = null;
    target.regionView = null;
    target.typeView = null;
    target.tryCareerView = null;
    target.choosingLayout = null;
    target.reportingLayout = null;
    target.recyclerView = null;
  }
}
