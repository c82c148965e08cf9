/*
 * Connects the filter activity's fields to its layout. Each required view is looked up by id in
 * the source, cast where the field type needs it, and stored on the target. The three filter boxes
 * and the two header button containers get click listeners that all forward to the target's single
 * onClick. unbind clears the stored fields afterwards.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class CollegeFilterActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.CollegeFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.college_filter_area, "field 'areaView' and method 'onClick'");
    target.areaView = finder.castView(view, R.id.college_filter_area, "field 'areaView'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. All five
    // listeners route to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.college_filter_batch, "field 'batchView' and method 'onClick'");
    target.batchView = finder.castView(view, R.id.college_filter_batch, "field 'batchView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.college_filter_major, "field 'majorView' and method 'onClick'");
    target.majorView = finder.castView(view, R.id.college_filter_major, "field 'majorView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.college_filter_dividing, "field 'drivdingline'");
    // The divider is stored as a plain View with no cast; the activity uses it as the anchor its
    // filter popups drop down from.
    target.drivdingline = view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    // The header containers are looked up only to attach click handling. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to their views.
    target.msv = null;
    target.titleView = null;
    target.rightView = null;
    target.areaView = null;
    target.batchView = null;
    target.majorView = null;
    target.drivdingline = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}
