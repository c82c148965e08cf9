/*
 * Binds the activity's header title, header right text, result text, summary and radar chart views
 * onto the target's fields when bind is called, and clears those same fields in unbind. It also
 * makes taps on the header right text and on the header left button container call the target's
 * onClick with the tapped view.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HAppraisalResultActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call passes a description string, which names the field or method in
    // the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text' and method 'onClick'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    // DebouncingOnClickListener drops taps that land while a previous tap is still being handled,
    // then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.radarChartView, "field 'radarChartView'");
    target.radarChartView = finder.castView(view, R.id.radarChartView, "field 'radarChartView'");
    // The left header container gets only a click listener and no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five bound fields are nulled here; the click listeners stay on the views.
    target.headbar_title = null;
    target.headbar_right_text = null;
    target.tv_result = null;
    target.summary = null;
    target.radarChartView = null;
  }
}
