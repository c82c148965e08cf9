/*
 * Binds the activity's header title, empty-state text, header right-side text, list and
 * pull-to-refresh container to its fields from a view source, and routes clicks on the right-side
 * text and the left back-button container to the activity's onClick. bind must run before those
 * fields are used, and unbind clears them again.
 */
package com.melvozo.student.logic.activity.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Each lookup uses findRequiredView, so a missing id fails at bind time. The quoted text names the
 * field or method involved in that failure message.
 */
public class SocialMessageListActivity$$ViewBinder<T extends SocialMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    // One view serves both as a field and as a click source, so the same found view gets the
    // listener right after the field is set.
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text' and method 'onClick'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so repeated taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // This container has no field and is only looked up to attach the click listener.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the five fields are nulled here. The click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.empty_view = null;
    target.headbar_right_text = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
