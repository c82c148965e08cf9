/*
 * Wires the conversation screen's header views into the activity's fields and sends clicks on both
 * header button containers to its modeSwitch handler. bind needs the inflated layout as source,
 * and unbind clears the same four fields it set.
 */
package com.melvozo.student.logic.activity.rong;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ConversationActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.rong.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout without this header breaks binding outright.
    target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // The left container is stored as a plain View, so no cast is needed, unlike the right
    // container below.
    target.headbar_left_btn_container = view;
    // The debouncing listener keeps a quick double tap from calling modeSwitch twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.modeSwitch(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container' and method 'modeSwitch'");
    // Both containers share modeSwitch, which tells them apart by the clicked view's id.
    target.headbar_right_btn_container = (LinearLayout) finder.castView(view, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.modeSwitch(clicked);
        }
      });
    target.headbar_right_text = finder.castView((View) finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'"), R.id.headbar_right_text, "field 'headbar_right_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to views that are no longer bound.
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.headbar_right_btn_container = null;
    target.headbar_right_text = null;
  }
}
