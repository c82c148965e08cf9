/*
 * Binds QueryZhuanYeActivity's views. Each required id is looked up, cast where the field has a
 * specific type, and stored on the activity. The header's left container is also wired to
 * modeSwitch through a debounced listener. unbind nulls every field that bind set, so the activity
 * no longer holds the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class QueryZhuanYeActivity$$ViewBinder<T extends QueryZhuanYeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // emptyLayout and rl_zhuanye_top are plain View fields, so they are stored without a cast,
    // while the other fields are cast to their declared types.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = view;
    // One lookup serves both the field and the click binding, so the description string names both
    // in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.headbar_title, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.rl_zhuanye_top, "field 'rl_zhuanye_top'");
    target.rl_zhuanye_top = view;
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.headbar_left_btn_container = null;
    target.etSearch = null;
    target.listview = null;
    target.sr_refresh = null;
    target.title_tv = null;
    target.rl_zhuanye_top = null;
  }
}
