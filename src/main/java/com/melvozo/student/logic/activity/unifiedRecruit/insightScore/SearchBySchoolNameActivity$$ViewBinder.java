/*
 * Butter Knife binder that fills the search screen's view fields from the layout and routes three
 * clickable views to the activity's modeSwitch handler. Bind must run before the fields are used,
 * and unbind nulls the same six fields again.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class SearchBySchoolNameActivity$$ViewBinder<T extends SearchBySchoolNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.history_listview, "field 'historyListview'");
    target.historyListview = finder.castView(view, R.id.history_listview, "field 'historyListview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The header's left container is both stored as a field and wired to modeSwitch, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    // The debouncing listener suppresses rapid repeated taps, so one tap reaches modeSwitch only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.historyLy, "field 'historyLy'");
    target.historyLy = view;
    // The right header button and the clear row only get click handlers; no field keeps them.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llClear, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.emptyLayout = null;
    target.historyListview = null;
    target.listview = null;
    target.headbar_left_btn_container = null;
    target.etSearch = null;
    target.historyLy = null;
  }
}
