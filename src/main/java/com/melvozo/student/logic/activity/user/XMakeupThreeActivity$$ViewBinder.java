/*
 * Wires the activity's views for this screen. bind looks up each required view in the given source
 * through the Finder and casts it into the matching field on the target. For clickable views it
 * also attaches a debouncing listener that forwards to the target's onClick or onChecked. The ids
 * here must stay in step with the layout, since findRequiredView fails when a view is absent.
 * unbind clears the fields again so the target no longer holds its views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class XMakeupThreeActivity$$ViewBinder<T extends XMakeupThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout; it names both the field and the handler this view feeds.
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onClick'");
    target.btn_result = finder.castView(view, R.id.btn_result, "field 'btn_result'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of rapid
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    // Girl and boy taps are routed to onClick, whose switch has no case for them, so their checked
    // state is handled by the RadioGroup alone.
    view = finder.findRequiredView(source, R.id.girl, "field 'girl' and method 'onClick'");
    target.girl = finder.castView(view, R.id.girl, "field 'girl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.boy, "field 'boy' and method 'onClick'");
    target.boy = finder.castView(view, R.id.boy, "field 'boy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four year cells feed onChecked rather than onClick; onChecked clears every year cell and
    // checks the tapped one, so the cells act as a single-choice group.
    view = finder.findRequiredView(source, R.id.radioButton31, "field 'radioButton31' and method 'onChecked'");
    target.radioButton31 = finder.castView(view, R.id.radioButton31, "field 'radioButton31'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChecked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton32, "field 'radioButton32' and method 'onChecked'");
    target.radioButton32 = finder.castView(view, R.id.radioButton32, "field 'radioButton32'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChecked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton33, "field 'radioButton33' and method 'onChecked'");
    target.radioButton33 = finder.castView(view, R.id.radioButton33, "field 'radioButton33'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChecked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton34, "field 'radioButton34' and method 'onChecked'");
    target.radioButton34 = finder.castView(view, R.id.radioButton34, "field 'radioButton34'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChecked(v);
      }
    });
    // The back button container gets only a listener and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btn_result = null;
    target.headbar_title = null;
    target.rg = null;
    target.girl = null;
    target.boy = null;
    target.radioButton31 = null;
    target.radioButton32 = null;
    target.radioButton33 = null;
    target.radioButton34 = null;
  }
}
