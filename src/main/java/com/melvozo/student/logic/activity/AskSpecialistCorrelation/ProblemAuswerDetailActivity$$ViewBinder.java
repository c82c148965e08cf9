/*
 * Connects the question-detail screen's layout to its fields and click handler. bind looks up each
 * required view id in the source, casts it to the field's type and stores it on the target. It
 * also attaches a debounced listener to three views, all forwarding to onViewClicked. unbind
 * clears the same fifteen fields, so bind must run before any field is read.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ProblemAuswerDetailActivity$$ViewBinder<T extends ProblemAuswerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View is reused for every lookup; each result is cast and assigned before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails here at bind time, using the description string in its message, when
    // the id is absent from the source, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    // castView converts to the declared field type; the id and description are used to report a
    // type mismatch.
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    // The description names both the field and the handler because this view serves both roles.
    view = finder.findRequiredView(source, R.id.text9, "field 'text9' and method 'onViewClicked'");
    target.text9 = finder.castView(view, R.id.text9, "field 'text9'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
    // evaluation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text10, "field 'text10' and method 'onViewClicked'");
    target.text10 = finder.castView(view, R.id.text10, "field 'text10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.flowLayout1, "field 'flowLayout1'");
    target.flowLayout1 = finder.castView(view, R.id.flowLayout1, "field 'flowLayout1'");
    // The back-button container is bound only for its click, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the target's view references; the listeners set in bind remain attached to
    // the views.
    target.headbarTitle = null;
    target.text1 = null;
    target.text2 = null;
    target.image1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.linear1 = null;
    target.linear2 = null;
    target.flowLayout1 = null;
  }
}
