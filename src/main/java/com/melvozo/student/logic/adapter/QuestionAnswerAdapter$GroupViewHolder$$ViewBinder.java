/*
 * Fills a QuestionAnswerAdapter.GroupViewHolder from one question row. bind looks up the index and
 * content texts, the answered-flag image, the bottom line and the container layout by id in
 * source. It casts each view except the plain bottom line to its field type, and unbind nulls the
 * same five fields. Every id is required, so paper_question_view must contain all five or the
 * first group row fails to bind.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class QuestionAnswerAdapter$GroupViewHolder$$ViewBinder<T extends QuestionAnswerAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_index, "field 'questionIndex'");
    target.questionIndex = finder.castView(view, R.id.question_index, "field 'questionIndex'");
    view = finder.findRequiredView(source, R.id.question_content, "field 'questionContent'");
    target.questionContent = finder.castView(view, R.id.question_content, "field 'questionContent'");
    view = finder.findRequiredView(source, R.id.answered_flag, "field 'answeredFlag'");
    target.answeredFlag = finder.castView(view, R.id.answered_flag, "field 'answeredFlag'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.view_container, "field 'viewContainer'");
  }

  @Override public void unbind(T target) {
    target.questionIndex = null;
    target.questionContent = null;
    target.answeredFlag = null;
    target.bottomLine = null;
    target.viewContainer = null;
  }
}
