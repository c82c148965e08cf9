/*
 * Binds the about-we screen. The back container is stored as a plain View and also gets a
 * debounced listener that calls modeSwitch. The content, title, phone text and the layout holding
 * it are looked up as required views and cast to their field types. unbind nulls all five fields.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AboutWeActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.AboutWeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // No cast is needed because the field is declared as View. The same lookup serves both the
    // field and the click binding.
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_we_tv, "field 'about_we_tv'");
    target.about_we_tv = finder.castView(view, R.id.about_we_tv, "field 'about_we_tv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.about_phone_tv, "field 'about_phone_tv'");
    target.about_phone_tv = finder.castView(view, R.id.about_phone_tv, "field 'about_phone_tv'");
    view = finder.findRequiredView(source, R.id.about_rl, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.about_rl, "field 'rlLayout'");
  }

  @Override
  public void unbind(T target) {
    target.headbar_left_btn_container = null;
    target.about_we_tv = null;
    target.headbar_title = null;
    target.about_phone_tv = null;
    target.rlLayout = null;
  }
}
