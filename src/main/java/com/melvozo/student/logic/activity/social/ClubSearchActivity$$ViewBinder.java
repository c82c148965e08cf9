/*
 * Copies five views from the layout into a ClubSearchActivity's fields and routes both header
 * buttons to its onViewClicked handler. bind must run before the activity reads those fields.
 * unbind clears them again.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

/**
 * T is bound to ClubSearchActivity, so target can reach its package-private fields and its public
 * onViewClicked.
 */
public class ClubSearchActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.social.ClubSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return a missing view; it fails using the quoted description, so
    // any layout without one of these ids breaks binding right away.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.history_recyclerView, "field 'historyRecyclerView'");
    target.historyRecyclerView = finder.castView(view, R.id.history_recyclerView, "field 'historyRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_hot, "field 'layoutHot'");
    target.layoutHot = finder.castView(view, R.id.layout_hot, "field 'layoutHot'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.result_recyclerView, "field 'resultRecyclerView'");
    target.resultRecyclerView = finder.castView(view, R.id.result_recyclerView, "field 'resultRecyclerView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    // Both header listeners call the same onViewClicked, which switches on the clicked id; the
    // debouncing base class drops rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.historyRecyclerView = null;
    target.layoutHot = null;
    target.refreshLayout = null;
    target.resultRecyclerView = null;
  }
}
