/*
 * Binds LxFlActivityActivity's title, summary, image, refresh layout, recycler view and empty
 * layout by id and sends taps on the header back container to the activity's onClick; unbind
 * clears the six fields.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxFlActivityActivity$$ViewBinder<T extends LxFlActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout that lacks any of these ids makes bind throw, with the
    // quoted text naming the field.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // The field refresh is bound to the id sr_refresh, not to an id named refresh.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    // Only the back container has a click handler, and it is kept in no field.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.summary = null;
    target.img = null;
    target.refresh = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
