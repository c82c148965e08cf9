/*
 * Binds the five view fields of a CommonProblemActivity to views looked up by resource id in the
 * given source. It also routes clicks on the header's left button container to the activity's
 * onClick. unbind clears the same five fields, so bind has to run before the activity reads them.
 */
package com.melvozo.student.logic.activity.problem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

// Generated code from Butter Knife. Do not modify!
public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the source, Butter Knife throws, and the
   * message names the field or method given in the string argument. castView then converts the
   * view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.com_problem_refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.com_problem_refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.com_problem_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.com_problem_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.common_problem_title, "field 'editText'");
    target.editText = finder.castView(view, R.id.common_problem_title, "field 'editText'");
    view = finder.findRequiredView(source, R.id.common_problem_hint, "field 'hintView'");
    target.hintView = finder.castView(view, R.id.common_problem_hint, "field 'hintView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.editText = null;
    target.hintView = null;
  }
}
