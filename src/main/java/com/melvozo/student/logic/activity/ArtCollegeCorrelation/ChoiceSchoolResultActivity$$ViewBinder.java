/*
 * Connects the result screen's fields to its layout views and sends the clicks of five of those
 * views to its single onClick handler. bind runs first: for each id it looks up a required view,
 * casts it to the field's type and stores it on the target. unbind later clears the same fields so
 * the target no longer holds the views. Clicks pass through DebouncingOnClickListener, which
 * suppresses rapid repeated clicks before calling onClick.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChoiceSchoolResultActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.ChoiceSchoolResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each assignment it points at the view just
    // found, so each listener below is attached to the right view.
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is not
    // found in source, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    // This view is both a field and a click source, so its description names both uses.
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_textView1, "field 'tv_textView1' and method 'onClick'");
    target.tv_textView1 = finder.castView(view, R.id.tv_textView1, "field 'tv_textView1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_textView2, "field 'tv_textView2' and method 'onClick'");
    target.tv_textView2 = finder.castView(view, R.id.tv_textView2, "field 'tv_textView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_textView3, "field 'tv_textView3' and method 'onClick'");
    target.tv_textView3 = finder.castView(view, R.id.tv_textView3, "field 'tv_textView3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container is looked up only to attach a listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields set in bind are nulled here; the click listeners stay attached to
    // their views.
    target.headbar_title = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.headbar_right_container = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_textView1 = null;
    target.tv_textView2 = null;
    target.tv_textView3 = null;
  }
}
