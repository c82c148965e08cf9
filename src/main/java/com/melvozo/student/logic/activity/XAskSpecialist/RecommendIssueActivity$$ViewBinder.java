/*
 * Binds RecommendIssueActivity's radio group, its two tab buttons and text1 into fields. It sends
 * clicks on text1, the header left button and the header right container to the activity's
 * onClick. Every lookup is required, so a missing id makes bind fail.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class RecommendIssueActivity$$ViewBinder<T extends RecommendIssueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.issue_rbtn, "field 'issue_rbtn'");
    target.issue_rbtn = (RadioButton) finder.castView(view, R.id.issue_rbtn, "field 'issue_rbtn'");
    view = finder.findRequiredView(source, R.id.hot_rbtn, "field 'hot_rbtn'");
    target.hot_rbtn = (RadioButton) finder.castView(view, R.id.hot_rbtn, "field 'hot_rbtn'");
    // text1 is both stored and made clickable, so one lookup serves both uses and the message
    // names both.
    view = finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
    target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two header views are wired for clicks only and keep no field.
    view = finder.findRequiredView(source, R.id.headbar_left_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the four fields set in bind. The click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.issue_rbtn = null;
    target.hot_rbtn = null;
    target.text1 = null;
  }
}
