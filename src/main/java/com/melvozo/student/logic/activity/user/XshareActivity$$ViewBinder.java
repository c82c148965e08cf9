/*
 * Connects XshareActivity's bound fields and click handler to the views found in source. Each
 * required view is looked up by id, cast to its field's type and stored on the target. The invite
 * button and the header back container get debouncing listeners that both forward to onClick,
 * which tells them apart by view id. unbind clears the four view fields but leaves the listeners
 * on the views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class XshareActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.XshareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing invite button
    // reports both of its uses.
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    target.btn_invite = finder.castView(view, R.id.btn_invite, "field 'btn_invite'");
    view.setOnClickListener(new XshareInviteClickListener(this, target));
    target.headerbar_title = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headerbar_title'"), R.id.headbar_title, "field 'headerbar_title'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.msv = finder.castView(finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new XshareBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.btn_invite = null;
    target.headerbar_title = null;
    target.webView = null;
    target.msv = null;
  }
}
