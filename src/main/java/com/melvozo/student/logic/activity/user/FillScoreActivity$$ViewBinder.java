/*
 * Wires a FillScoreActivity's views for ButterKnife. bind finds each view by id in source, stores
 * it in the target's field and routes clicks to target.click. unbind clears those fields again.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class FillScoreActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.FillScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view can be
    // reported. The same view gets the field and a click listener.
    view = finder.findRequiredView(source, R.id.tv_to_choose, "field 'tv_to_choose' and method 'click'");
    target.tv_to_choose = finder.castView(view, R.id.tv_to_choose, "field 'tv_to_choose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_score, "field 'et_score'");
    target.et_score = finder.castView(view, R.id.et_score, "field 'et_score'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The back container is only routed to click, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the four fields set in bind are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_to_choose = null;
    target.et_score = null;
    target.submit = null;
    target.headbar_title = null;
  }
}
