/*
 * Binds MyOrderActivity's annotated view fields and click handler to the views found in a given
 * source, using ButterKnife's Finder. bind looks up each view by id, casts it to the field's type
 * and stores it on the target, then attaches debounced click listeners that forward to
 * target.onClick. unbind later clears the stored view fields.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted text names the
   * field or method in that error, so every listed id must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.<TextView>castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.clearEditText, "field 'clearEditText'");
    target.clearEditText = finder.<ClearEditText>castView(view, R.id.clearEditText, "field 'clearEditText'");
    view = finder.findRequiredView(source, R.id.search_null, "field 'search_null'");
    target.search_null = finder.<LinearLayout>castView(view, R.id.search_null, "field 'search_null'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.<AutoSwipeRefreshLayout>castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<AutoLoadListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.<RelativeLayout>castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // The back container and the search icon share one forwarding listener, and
    // MyOrderActivity.onClick tells them apart by view id; the debouncing wrapper drops repeat
    // clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_seek, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the six bound fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.clearEditText = null;
    target.search_null = null;
    target.refreshLayout = null;
    target.listView = null;
    target.relativeLayout = null;
  }
}
