/*
 * Fills a QuestionAnswerAdapter.ViewHolder from one answer row. bind finds the top and bottom line
 * views, stored as plain View, and the index and content texts, cast to their field types; unbind
 * then nulls all four fields. Every id is required, so item_quesion_answer_list_view must contain
 * each one.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class QuestionAnswerAdapter$ViewHolder$$ViewBinder<T extends QuestionAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.answer_index, "field 'answerIndex'");
    target.answerIndex = finder.castView(view, R.id.answer_index, "field 'answerIndex'");
    view = finder.findRequiredView(source, R.id.answer_content, "field 'answerContent'");
    target.answerContent = finder.castView(view, R.id.answer_content, "field 'answerContent'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override public void unbind(T target) {
    target.topLine = null;
    target.answerIndex = null;
    target.answerContent = null;
    target.bottomLine = null;
  }
}
