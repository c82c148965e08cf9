/*
 * Wires a ConversationArtActivity to its layout: the required head-bar title view is looked up and
 * assigned to the activity's field, and clicks on the left head-bar container reach the activity's
 * onClick through a debouncing listener. unbind clears the field but leaves that click listener on
 * the view.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ConversationArtActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
    target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
    // The string names the bound method for the error reported when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.headbar_left_text = null;
  }
}
