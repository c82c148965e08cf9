/*
 * Connects ChooseSubjectActivity to its layout. bind looks up the radio group, casts it and stores
 * it in the activity. It also attaches debounced click listeners so that the submit view and the
 * header's left container both call modeSwitch, which tells them apart by view id. unbind clears
 * only the stored field and leaves the listeners on the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChooseSubjectActivity$$ViewBinder<T extends ChooseSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_type_wl, "field 'rgTypeWl'");
    target.rgTypeWl = finder.castView(view, R.id.rg_type_wl, "field 'rgTypeWl'");
    view = finder.findRequiredView(source, R.id.submit, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rgTypeWl = null;
  }
}
