/*
 * Binds SoicalCollectionActivity's title, recycler view and swipe layout by id into its fields and
 * sends debounced taps on the back container to its no-argument onViewClicked. unbind nulls the
 * three view fields.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SoicalCollectionActivity$$ViewBinder<T extends SoicalCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The layout id is swipeLayout while the field is refreshLayout; the description string uses
    // the field name.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once this runs, the activity's null checks on refreshLayout skip the spinner update for
    // responses that arrive late.
    target.headbarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
