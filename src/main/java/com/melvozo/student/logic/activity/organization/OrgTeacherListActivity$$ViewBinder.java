/*
 * Connects the activity's view fields and click handler to its inflated layout. bind looks up each
 * required view by id and casts it into the matching field. Clicks on the expert image and on the
 * header back container are routed to the activity's click method through debouncing listeners.
 * unbind clears the three fields so the activity stops holding those views.
 */
package com.melvozo.student.logic.activity.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class OrgTeacherListActivity$$ViewBinder<T extends OrgTeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.bankaozhuanjia_img, "field 'headImageView' and method 'click'");
    target.headImageView = finder.castView(view, R.id.bankaozhuanjia_img, "field 'headImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back container is looked up only to attach a click listener, and no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.msv = null;
    target.headbar_title = null;
    target.headImageView = null;
  }
}
