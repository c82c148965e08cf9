/*
 * Connects PersonalityTestActivity's bound fields and its back-button handler to views in an
 * inflated layout, and later detaches them. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target, and attaches a click listener that calls
 * modeSwitch. unbind clears the same seven fields, so it belongs after bind on the same target.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PersonalityTestActivity$$ViewBinder<T extends PersonalityTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the given description when an id is absent,
   * so every id below must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.modeSwitch(clicked);
      }
    });
    // Each lookup follows the same pattern: find the required view, then cast it to the declared
    // field type.
    view = finder.findRequiredView(source, R.id.current_question_num, "field 'currentQuestionNum'");
    target.currentQuestionNum = finder.castView(view, R.id.current_question_num, "field 'currentQuestionNum'");
    view = finder.findRequiredView(source, R.id.total_question_num, "field 'totalQuestionNum'");
    target.totalQuestionNum = finder.castView(view, R.id.total_question_num, "field 'totalQuestionNum'");
    view = finder.findRequiredView(source, R.id.question_progress, "field 'questionProgress'");
    target.questionProgress = finder.castView(view, R.id.question_progress, "field 'questionProgress'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.loading_container, "field 'loadingContainer'");
    target.loadingContainer = finder.castView(view, R.id.loading_container, "field 'loadingContainer'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listener set in
    // bind stays attached to the view itself.
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.currentQuestionNum = null;
    target.totalQuestionNum = null;
    target.questionProgress = null;
    target.listview = null;
    target.loadingContainer = null;
  }
}
