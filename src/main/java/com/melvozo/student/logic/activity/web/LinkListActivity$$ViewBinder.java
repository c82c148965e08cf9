/*
 * Binds the link list screen's empty layout, refresh layout, list, header title and back container
 * into the activity's fields. Each lookup uses findRequiredView, so a layout missing any of these
 * ids cannot bind. unbind clears those same five fields.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class LinkListActivity$$ViewBinder<T extends LinkListActivity> implements ButterKnife.ViewBinder<T> {
  public LinkListActivity$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.emptyLayout = (View)finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.sr_refresh = (AutoSwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'"), R.id.sr_refresh, "field 'sr_refresh'");
    target.listview = (AutoLoadListView)finder.castView((View)finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.headbar_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // reused for both.
    target.headbar_left_btn_container = (View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // The listener is built with this binder and the target, so it can reach the activity when a
    // click arrives.
    target.headbar_left_btn_container.setOnClickListener(new LinkListBackClickListener(this, target));
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views.
   */
  public void unbind(T target) {
    target.emptyLayout = null;
    target.sr_refresh = null;
    target.listview = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
