/*
 * Fills BkseekActivity's three view fields and hooks up its two head-bar click targets by resource
 * id in bind, then clears those fields in unbind. Both head-bar containers send debounced clicks
 * to the same target.onClick, which tells them apart by view id.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class BkseekActivity$$ViewBinder<T extends BkseekActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted text names the member
    // in that failure message.
    view = finder.findRequiredView(source, R.id.et_search, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_null, "field 'search_null'");
    target.search_null = finder.castView(view, R.id.search_null, "field 'search_null'");
    view = finder.findRequiredView(source, R.id.search_result_major_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.search_result_major_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.editText = null;
    target.search_null = null;
    target.listView = null;
  }
}
