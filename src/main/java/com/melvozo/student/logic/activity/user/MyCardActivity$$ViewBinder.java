/*
 * Wires MyCardActivity's annotated fields to views found in the given source and routes taps on
 * the header's left container to modeSwitch. unbind clears the same four fields, so the activity
 * no longer holds those views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when an id is missing, so every view here must exist in the
    // layout. castView also checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    // DebouncingOnClickListener ignores further taps until the current one has been processed, so
    // a quick double tap reaches modeSwitch once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.modeSwitch(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.listview = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
