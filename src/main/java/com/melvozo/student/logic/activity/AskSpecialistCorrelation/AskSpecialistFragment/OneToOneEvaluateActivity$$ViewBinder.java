/*
 * Wires the evaluation screen's views into the activity's fields and sends clicks from three views
 * to its single onClick handler. bind must run before the activity touches any of these fields.
 * unbind nulls the fields again so the activity stops holding those view references.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class OneToOneEvaluateActivity$$ViewBinder<T extends OneToOneEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id, so a
    // missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacher_img = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacher_name = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    // The layout id flowLayout fills the field flowLayout1; the description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout1'");
    target.flowLayout1 = finder.castView(view, R.id.flowLayout, "field 'flowLayout1'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // All three listeners forward to the same onClick, which tells the views apart by id; the
    // debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text10, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.teacher_img = null;
    target.headbar_title = null;
    target.teacher_name = null;
    target.rb = null;
    target.flowLayout1 = null;
  }
}
