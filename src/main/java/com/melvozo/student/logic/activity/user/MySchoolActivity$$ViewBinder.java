/*
 * Binds MySchoolActivity's empty-state layout, refresh layout, list, header title and header back
 * container by id. Views that need a specific type are cast; the empty layout and the back
 * container are stored as plain Views. A debounced click listener on the back container forwards
 * to modeSwitch. unbind nulls all five fields so the binding no longer points at the destroyed
 * views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MySchoolActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.MySchoolActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    // The field is declared as a plain View, so it is assigned without castView.
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // This one lookup both fills the field and becomes the click target, which is why the
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.emptyLayout = null;
    target.sr_refresh = null;
    target.listview = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
