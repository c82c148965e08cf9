/*
 * Binds the appraisal screen's views to AppraisalNoFinishActivity. bind looks up each required
 * view by id in the source and casts it into the matching field of the activity. It then attaches
 * a debouncing click listener that forwards to the activity's single onClick(View), which switches
 * on the view id. The back button container is wired for clicks only and is never stored, so
 * unbind clears just the four field references.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AppraisalNoFinishActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.selectMajor.AppraisalNoFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with this description if the id is absent from the layout. A
    // renamed layout id therefore fails here, not later as a null field.
    view = finder.findRequiredView(source, R.id.mbti_look_result, "field 'mbti_look_result' and method 'onClick'");
    target.mbti_look_result = finder.castView(view, R.id.mbti_look_result, "field 'mbti_look_result'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice. All five bindings route to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mbti_cs, "field 'mbti_cs' and method 'onClick'");
    target.mbti_cs = finder.castView(view, R.id.mbti_cs, "field 'mbti_cs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.holland_cs, "field 'holland_cs' and method 'onClick'");
    target.holland_cs = finder.castView(view, R.id.holland_cs, "field 'holland_cs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.holland_look_result, "field 'holland_look_result' and method 'onClick'");
    target.holland_look_result = finder.castView(view, R.id.holland_look_result, "field 'holland_look_result'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, because the activity has no field for the back container.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mbti_look_result = null;
    target.mbti_cs = null;
    target.holland_cs = null;
    target.holland_look_result = null;
  }
}
