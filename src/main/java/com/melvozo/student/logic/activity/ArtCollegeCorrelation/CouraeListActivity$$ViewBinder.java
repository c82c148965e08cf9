/*
 * Binds CouraeListActivity's head-bar title, list view, empty-state layout, refresh layout and
 * right head-bar container from the given source, casting each to its field's type. Debounced
 * clicks on the left head-bar container go to the activity's onClick. Each lookup is required, so
 * a layout missing any of these ids fails at bind time. unbind nulls the five view fields but
 * leaves the click listener attached.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CouraeListActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.CouraeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.listView = null;
    target.empty = null;
    target.refresh = null;
    target.headbar_right_container = null;
  }
}
