/*
 * Connects the activity's view fields and click handling to a layout. bind looks up each required
 * view in the source by id, casts it to the field's type and stores it on the target. It also
 * wires two of those views to the target's onClick through debounced listeners. unbind nulls the
 * same seven fields so the activity stops holding those views; the header back container has no
 * field, so there is nothing to clear for it. The activity's handlers read these fields, so bind
 * must run before they do.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MettingCollegeActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.consult.MettingCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error raised when no view with this id exists
    // in the source.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    // One view serves both as a field and as a click source, so a single lookup feeds both uses.
    view = finder.findRequiredView(source, R.id.meet_college_area, "field 'areaCheck' and method 'onClick'");
    target.areaCheck = finder.castView(view, R.id.meet_college_area, "field 'areaCheck'");
    // Debouncing drops a second click that arrives before the first is handled, so one double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.meet_college_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.meet_college_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.meet_college_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.meet_college_listview, "field 'listView'");
    // Stored without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.meet_college_dividing, "field 'dividingView'");
    target.dividingView = view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.areaCheck = null;
    target.msv = null;
    target.refreshLayout = null;
    target.listView = null;
    target.dividingView = null;
    target.emptyLayout = null;
  }
}
