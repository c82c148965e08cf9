/*
 * Binds the activity's four view fields to their layout views and sends clicks on the back
 * container and the search button to the activity's single click handler, while unbind clears
 * those fields again. Each lookup goes through findRequiredView before the cast or listener, so a
 * layout missing any of these ids fails during bind instead of later on first use.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

public class TopicListActivity$$ViewBinder<T extends TopicListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is consumed before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    // The debouncing listener filters out rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both clicks reach the same handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.headbarTitle = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
