/*
 * Binds the school list screen's three view fields. The header's left container gets a debounced
 * listener that forwards to the activity's click method. unbind nulls the three fields again.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import com.melvozo.student.R;

public class SubjectSchoolActivity$$ViewBinder<T extends SubjectSchoolActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_auto, "field 'lv_auto'");
    target.lv_auto = finder.castView(view, R.id.lv_auto, "field 'lv_auto'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    // This view is looked up only to attach the listener and is stored in no field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_auto = null;
    target.headbar_title = null;
    target.msv = null;
  }
}
