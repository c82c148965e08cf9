/*
 * Binds ScoreTypeActivity's list and title fields to required layout views and sends
 * back-container clicks to click(). unbind clears only the two fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ScoreTypeActivity$$ViewBinder<T extends ScoreTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The back container gets a listener but no field, so unbind has nothing to clear for it and
    // the listener stays on the view.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    // Debounced, so a rapid second tap is dropped instead of calling click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.headbar_title = null;
  }
}
