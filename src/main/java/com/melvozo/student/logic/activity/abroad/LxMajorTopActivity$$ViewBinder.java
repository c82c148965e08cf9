/*
 * Binds LxMajorTopActivity's title text and list fields from the source view, and sends taps on
 * the header's left button container to the activity's onClick through a debouncing listener;
 * unbind later clears both fields.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxMajorTopActivity$$ViewBinder<T extends LxMajorTopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error Butter Knife reports when a required
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // The debouncing wrapper keeps a quick second tap from calling onClick again right after the
    // first.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.listView = null;
  }
}
