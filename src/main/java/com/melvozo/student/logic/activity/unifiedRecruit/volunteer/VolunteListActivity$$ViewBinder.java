/*
 * Wires the volunteer-table list screen's views to its fields through ButterKnife's Finder, and
 * routes taps on the header's left button container to the screen's onClick. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. unbind
 * clears the same four fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class VolunteListActivity$$ViewBinder<T extends VolunteListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every id
    // used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headbar_title, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.volunte_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.volunte_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    // emptyLayout is declared as a plain View, so it is stored without a cast.
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.volunte_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.volunte_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before passing the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headTitleView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.listView = null;
  }
}
