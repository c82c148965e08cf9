/*
 * Binds four view fields of a CommonProblemDetailActivity by resource id. It also sends clicks on
 * the header's left button container to the activity's onClick. unbind sets those four fields back
 * to null.
 */
package com.melvozo.student.logic.activity.problem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

// Generated code from Butter Knife. Do not modify!
public class CommonProblemDetailActivity$$ViewBinder<T extends CommonProblemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required; a missing id makes Butter Knife throw with the quoted field or
   * method name in the message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.problem_det_problem, "field 'problemView'");
    target.problemView = finder.castView(view, R.id.problem_det_problem, "field 'problemView'");
    view = finder.findRequiredView(source, R.id.problem_det_answer, "field 'answerView'");
    target.answerView = finder.castView(view, R.id.problem_det_answer, "field 'answerView'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // Rapid repeat taps are debounced into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The click listener set in bind is left on its view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.problemView = null;
    target.answerView = null;
    target.msv = null;
  }
}
