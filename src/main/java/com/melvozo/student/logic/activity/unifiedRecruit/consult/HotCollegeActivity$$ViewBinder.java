/*
 * Binds the title, refresh layout, list and msv fields of HotCollegeActivity and makes the header
 * container call onClick with the clicked view. Each lookup is required, so a missing id or a
 * mismatched view type makes bind throw.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class HotCollegeActivity$$ViewBinder<T extends HotCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from ids: headbar_title goes to titleView, hot_college_refreshlayout to
    // refreshLayout and hot_college_listview to listView.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.hot_college_refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.hot_college_refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.hot_college_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.hot_college_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The four fields are nulled; the header container keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.msv = null;
  }
}
