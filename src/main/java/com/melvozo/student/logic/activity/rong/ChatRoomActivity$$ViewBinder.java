/*
 * Binds ChatRoomActivity's header title and text1 fields by id and forwards clicks on the left
 * button container to onViewClicked through a debouncing listener. unbind nulls the two fields but
 * leaves the listener in place.
 */
package com.melvozo.student.logic.activity.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChatRoomActivity$$ViewBinder<T extends ChatRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.headbarTitle = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
    target.text1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    // The container is looked up only for its listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headbarTitle = null;
    target.text1 = null;
  }
}
