/*
 * Wires the views of the personality assessment screen into the activity's fields and clears them
 * again. In bind, each id is looked up in the source through the finder and cast to the field's
 * type. Unbind sets the same twelve fields to null, so bind must run before the activity touches
 * them, and the fields must not be used after unbind.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PersonalityAssessmentActivity$$ViewBinder<T extends PersonalityAssessmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the finder fail here
   * instead of leaving a field null. The quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'");
    target.pb_progress = finder.castView(view, R.id.pb_progress, "field 'pb_progress'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    view = finder.findRequiredView(source, R.id.tv_answer_a, "field 'tv_answer_a'");
    target.tv_answer_a = finder.castView(view, R.id.tv_answer_a, "field 'tv_answer_a'");
    view = finder.findRequiredView(source, R.id.tv_answer_b, "field 'tv_answer_b'");
    target.tv_answer_b = finder.castView(view, R.id.tv_answer_b, "field 'tv_answer_b'");
    // The view with id tv_next_question is stored in the field tv_pre_question, which the activity
    // uses as its back-one-question button.
    view = finder.findRequiredView(source, R.id.tv_next_question, "field 'tv_pre_question'");
    target.tv_pre_question = finder.castView(view, R.id.tv_next_question, "field 'tv_pre_question'");
    view = finder.findRequiredView(source, R.id.all_question, "field 'all_question'");
    target.all_question = finder.castView(view, R.id.all_question, "field 'all_question'");
    view = finder.findRequiredView(source, R.id.cur_question, "field 'cur_question'");
    target.cur_question = finder.castView(view, R.id.cur_question, "field 'cur_question'");
    view = finder.findRequiredView(source, R.id.tv_test_cancel, "field 'tv_test_cancel'");
    target.tv_test_cancel = finder.castView(view, R.id.tv_test_cancel, "field 'tv_test_cancel'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // There is no cast here because emptyLayout is declared as a plain View.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.no_net_back, "field 'no_net_back'");
    target.no_net_back = finder.castView(view, R.id.no_net_back, "field 'no_net_back'");
  }

  /**
   * Nulls each field bound above, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.pb_progress = null;
    target.tv_question = null;
    target.tv_answer_a = null;
    target.tv_answer_b = null;
    target.tv_pre_question = null;
    target.all_question = null;
    target.cur_question = null;
    target.tv_test_cancel = null;
    target.rootView = null;
    target.emptyLayout = null;
    target.ll_empty = null;
    target.no_net_back = null;
  }
}
