/*
 * Binds LxServerAllPLActivity's empty layout, title, refresh layout and list fields from the
 * source view. It routes taps on the header's left button container to the activity's onClick
 * through a debouncing listener. unbind sets all four fields to null.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxServerAllPLActivity$$ViewBinder<T extends LxServerAllPLActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The field is named refresh while its view id is sr_refresh, so the message text uses the
    // field name.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Only the click listener is set here; no field holds the header button.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * After this runs, the activity's view fields are null, which is why its response handler checks
   * refresh before touching it.
   */
  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.headbar_title = null;
    target.refresh = null;
    target.listView = null;
  }
}
