/*
 * Binds the quiz screen's views into QuizActivity's fields and sends taps on the next button and
 * the header back area to its OnClick method. unbind later clears the same fields. Every lookup
 * goes through findRequiredView, so a layout that lacks any listed id makes bind fail rather than
 * leave a null field.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.linerlayout.InputMethodRelativeLayout;

public class QuizActivity$$ViewBinder<T extends QuizActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is found first and then cast to the field's
    // type with castView, whose message string names the field if the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (CustomGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = (InputMethodRelativeLayout) finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    // The next button is looked up once but used twice: it is stored in a field and given a click
    // listener. That is why the message names both the field and the method.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'OnClick'");
    target.next = (CheckedTextView) finder.castView(view, R.id.next, "field 'next'");
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been released, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The header's back container is wired for clicks only and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls the eight fields assigned in bind. The click listeners set on the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.gridview = null;
    target.ll1 = null;
    target.root_view = null;
    target.headbar_title = null;
    target.et_content = null;
    target.tv_tip = null;
    target.price = null;
    target.next = null;
  }
}
