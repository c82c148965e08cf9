/*
 * Binds TopicDetailActivity's title, right-hand header text, list and refresh layout to their
 * views through ButterKnife. It routes clicks on three views to the single onViewClicked(View)
 * method: the right header text, the back button container and soical_edit_ll. That method tells
 * the three apart by id. unbind clears the four view fields.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    // headbar_right_text is both stored as a field and given a click listener, so one lookup
    // serves both uses.
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbarRightText' and method 'onViewClicked'");
    target.headbarRightText = finder.castView(view, R.id.headbar_right_text, "field 'headbarRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // soical_edit_ll is not kept as a field; it only needs a click listener.
    view = finder.findRequiredView(source, R.id.soical_edit_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped; listeners stay on the views.
    target.headbarTitle = null;
    target.headbarRightText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
