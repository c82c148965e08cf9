/*
 * Connects a LxTopActivity's annotated view fields and its header back-button click to views found
 * in the given source, and clears those fields again on unbind. Each lookup uses findRequiredView,
 * so a layout lacking refresh, headbar_title, listView or headbar_left_btn_container makes the
 * bind fail instead of leaving a null field.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxTopActivity$$ViewBinder<T extends LxTopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // The debouncing listener forwards taps on the header's left container to target.onClick, so
    // rapid repeated taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are nulled here; the click listener set in bind stays attached to
    // its view.
    target.refresh = null;
    target.headbar_title = null;
    target.listView = null;
  }
}
