/*
 * Connects the sort-choice screen's views to the activity. bind fills four fields: the header
 * title, the left header container and the two check boxes. It sends clicks on six views, those
 * three clickable ones plus the right header container and two row layouts, to target.modeSwitch
 * through debounced listeners. unbind clears only the four fields.
 */
package com.melvozo.student.logic.activity.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ZxzxShaixuanActivity$$ViewBinder<T extends ZxzxShaixuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The left container is both stored and clicked; it is kept uncast because its field is
    // declared as a plain View.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_stipend_desc, "field 'cbStipendDesc' and method 'modeSwitch'");
    // The check box is both a field and a click source. modeSwitch then sets both boxes
    // explicitly, so the state the box toggles to on its own click does not decide the outcome.
    target.cbStipendDesc = finder.castView(view, R.id.cb_stipend_desc, "field 'cbStipendDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_stipend_asc, "field 'cbStipendAsc' and method 'modeSwitch'");
    target.cbStipendAsc = finder.castView(view, R.id.cb_stipend_asc, "field 'cbStipendAsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    // The right header container and the two row layouts only get listeners; no field keeps them,
    // so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_stipend_desc, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_stipend_asc, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.cbStipendDesc = null;
    target.cbStipendAsc = null;
  }
}
