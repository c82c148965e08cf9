/*
 * Connects the profile-editing screen's layout to its fields and click handler. bind() looks up
 * each view by id in the source, casts it, stores it in the matching field of the target and
 * attaches click listeners. Every listener forwards to the single target.onViewClicked, which
 * chooses its action from the clicked view's id. unbind() clears the stored field references once
 * the screen no longer needs them.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Generic over the activity type, so any subclass of DocBasicActivity can be bound; the target's
 * fields and onViewClicked must be at least package-visible because they are assigned and called
 * directly here.
 */
public class DocBasicActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocBasicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent
    // from the layout, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    // image1 is both stored as a field and made clickable, so the same view reference is reused
    // for the listener right after the cast.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    // The debouncing wrapper suppresses repeated clicks that arrive in quick succession; the
    // actual handling happens in target.onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.edit1, "field 'edit1'");
    target.edit1 = finder.castView(view, R.id.edit1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.edit2, "field 'edit2'");
    target.edit2 = finder.castView(view, R.id.edit2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.edit3, "field 'edit3'");
    target.edit3 = finder.castView(view, R.id.edit3, "field 'edit3'");
    view = finder.findRequiredView(source, R.id.edit4, "field 'edit4'");
    target.edit4 = finder.castView(view, R.id.edit4, "field 'edit4'");
    view = finder.findRequiredView(source, R.id.edit5, "field 'edit5'");
    target.edit5 = finder.castView(view, R.id.edit5, "field 'edit5'");
    view = finder.findRequiredView(source, R.id.edit6, "field 'edit6'");
    target.edit6 = finder.castView(view, R.id.edit6, "field 'edit6'");
    view = finder.findRequiredView(source, R.id.edit7, "field 'edit7'");
    target.edit7 = finder.castView(view, R.id.edit7, "field 'edit7'");
    view = finder.findRequiredView(source, R.id.edit8, "field 'edit8'");
    target.edit8 = finder.castView(view, R.id.edit8, "field 'edit8'");
    view = finder.findRequiredView(source, R.id.edit9, "field 'edit9'");
    target.edit9 = finder.castView(view, R.id.edit9, "field 'edit9'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
    view = finder.findRequiredView(source, R.id.radioGroup2, "field 'radioGroup2'");
    target.radioGroup2 = finder.castView(view, R.id.radioGroup2, "field 'radioGroup2'");
    view = finder.findRequiredView(source, R.id.radioGroup3, "field 'radioGroup3'");
    target.radioGroup3 = finder.castView(view, R.id.radioGroup3, "field 'radioGroup3'");
    // The back button container, text1 and text2 are looked up only to attach listeners and are
    // never stored, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; listeners stay attached to the views themselves, so
    // unbind must not be relied on to stop click delivery.
    target.headbarTitle = null;
    target.image1 = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit7 = null;
    target.edit8 = null;
    target.edit9 = null;
    target.text3 = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.radioGroup3 = null;
  }
}
