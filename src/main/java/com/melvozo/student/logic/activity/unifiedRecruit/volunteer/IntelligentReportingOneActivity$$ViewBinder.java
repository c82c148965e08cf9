/*
 * Binds an IntelligentReportingOneActivity's two banner views and its two clickable views from the
 * source view tree, and clears the banner fields on unbind. bind looks up each id as a required
 * view and casts the banner views into the target's fields. It sends both clicks to target.click
 * through debouncing listeners, so a quick repeated tap does not fire the handler twice.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;

public class IntelligentReportingOneActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingOneActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intelligent_viewflow, "field 'viewFlow'");
    target.viewFlow = finder.<ViewFlow>castView(view, R.id.intelligent_viewflow, "field 'viewFlow'");
    view = finder.findRequiredView(source, R.id.intelligent_viewflowindic, "field 'flowIndicator'");
    target.flowIndicator = finder.<CircleFlowIndicator>castView(view, R.id.intelligent_viewflowindic, "field 'flowIndicator'");
    // The start view and the back button share one handler, and click tells them apart by view id.
    view = finder.findRequiredView(source, R.id.occupation_start, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.backBtn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
  }

  /**
   * Only the two field references are nulled here, and the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.viewFlow = null;
    target.flowIndicator = null;
  }
}
