/*
 * Binds AbroadNewsDetailActivity's title, WebViews, related list and tv fields by id, casting each
 * view to its field's type. The header's left and right containers get debouncing listeners that
 * both forward to onViewClicked, which tells them apart by view id. unbind clears the four fields
 * but not the listeners.
 */
package com.melvozo.student.logic.activity.web;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.webview.WebViews;

public class AbroadNewsDetailActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.headbarTitle = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tv = finder.castView(finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new AbroadNewsDetailBackClickListener(this, target));
    // The right container acts as the share button; onViewClicked chooses sharing by this id, not
    // by which listener class fired.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new AbroadNewsDetailShareClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.webView = null;
    target.recyclerView = null;
    target.tv = null;
  }
}
