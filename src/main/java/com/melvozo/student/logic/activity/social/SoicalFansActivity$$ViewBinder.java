/*
 * Binds the fans screen's views and header back button through ButterKnife. bind looks up the
 * title, list and swipe-refresh layout by id, casts them and stores them on the activity. It also
 * attaches a debounced click handler to the header's left container that calls onViewClicked.
 * unbind clears the three view fields.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SoicalFansActivity$$ViewBinder<T extends SoicalFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // missing any of these views stops binding here.
    target.headbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // The field refreshLayout is bound to the view id swipeLayout.
    target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'refreshLayout'"), R.id.swipeLayout, "field 'refreshLayout'");
    ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listener set in bind stays on its view.
    target.headbarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
