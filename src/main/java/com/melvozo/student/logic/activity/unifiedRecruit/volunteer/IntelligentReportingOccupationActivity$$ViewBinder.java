/*
 * Binds the occupation screen's header title, right-hand text, expandable list and scroll view
 * from the source by id, casting each one to its field type. The right text and the left header
 * container each get a debouncing click listener that forwards to the target's onClick, which
 * tells the two apart by view id. The left container is bound only for its click, so unbind clears
 * four fields and none for it.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;

public class IntelligentReportingOccupationActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingOccupationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    // This one view serves both the rightView field and the click handler, which is why its lookup
    // message names both.
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView' and method 'onClick'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.occupation_choosing_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.occupation_choosing_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.occupation_choosing_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.occupation_choosing_scrollview, "field 'scrollView'");
    // Looked up only to attach the listener; no field of the target receives this view.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.rightView = null;
    target.listView = null;
    target.scrollView = null;
  }
}
