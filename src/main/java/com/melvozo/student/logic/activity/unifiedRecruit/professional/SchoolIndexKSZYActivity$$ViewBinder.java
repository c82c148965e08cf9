/*
 * Binds the activity's views once its layout exists: bind looks up each required view by id in the
 * source, casts it where the field type needs it, and stores it in the target's fields. It also
 * wires the header's left container to modeSwitch through a debouncing click listener. unbind
 * nulls the same four fields so the target no longer holds the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SchoolIndexKSZYActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.professional.SchoolIndexKSZYActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set; the click listener stays attached to the view itself.
    target.listview = null;
    target.emptyLayout = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
