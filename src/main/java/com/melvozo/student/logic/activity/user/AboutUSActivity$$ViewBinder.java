/*
 * Binds the about-us screen's back container, web view and title to the target's fields by id,
 * each required and cast to its field's type. unbind nulls all three. No click listener is set
 * here; the activity attaches its own back handler.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class AboutUSActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.AboutUSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'backupLayout'");
    target.backupLayout = finder.castView(view, R.id.headbar_left_btn_container, "field 'backupLayout'");
    view = finder.findRequiredView(source, R.id.about_us_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.about_us_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headbar_title, "field 'headTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.backupLayout = null;
    target.webView = null;
    target.headTitleView = null;
  }
}
