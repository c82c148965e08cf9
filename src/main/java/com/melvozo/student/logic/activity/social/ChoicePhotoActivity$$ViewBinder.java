/*
 * Connects ChoicePhotoActivity's title, right-hand counter text and image grid by id, and sends
 * clicks on the left and right header containers to onViewClicked through ButterKnife. ButterKnife
 * uses each quoted description to report a missing view.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChoicePhotoActivity$$ViewBinder<T extends ChoicePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbarRightText'");
    target.headbarRightText = finder.castView(view, R.id.headbar_right_text, "field 'headbarRightText'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit click is tied to the right container, not to headbarRightText, so the whole
    // header area on that side responds to a tap.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three view fields are set to null; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.headbarTitle = null;
    target.headbarRightText = null;
    target.gridView = null;
  }
}
