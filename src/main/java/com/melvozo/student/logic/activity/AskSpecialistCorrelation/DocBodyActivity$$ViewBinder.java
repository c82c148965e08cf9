/*
 * Binds the views of DocBodyActivity from a finder source. bind looks up six required views and
 * casts them into the target's fields, then puts debounced click listeners on three more views,
 * all of which call target.onViewClicked. unbind clears the six fields afterwards.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class DocBodyActivity$$ViewBinder<T extends DocBodyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field or method in ButterKnife's error when the id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'mHeadbarTitle'");
    target.mHeadbarTitle = finder.castView(view, R.id.headbar_title, "field 'mHeadbarTitle'");
    view = finder.findRequiredView(source, R.id.edit1, "field 'mEdit1'");
    target.mEdit1 = finder.castView(view, R.id.edit1, "field 'mEdit1'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'mRadioGroup1'");
    target.mRadioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'mRadioGroup1'");
    view = finder.findRequiredView(source, R.id.radioGroup2, "field 'mRadioGroup2'");
    target.mRadioGroup2 = finder.castView(view, R.id.radioGroup2, "field 'mRadioGroup2'");
    view = finder.findRequiredView(source, R.id.radioGroup3, "field 'mRadioGroup3'");
    target.mRadioGroup3 = finder.castView(view, R.id.radioGroup3, "field 'mRadioGroup3'");
    view = finder.findRequiredView(source, R.id.radioGroup4, "field 'mRadioGroup4'");
    target.mRadioGroup4 = finder.castView(view, R.id.radioGroup4, "field 'mRadioGroup4'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    // The debouncing listener drops a click that comes in while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same method, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mHeadbarTitle = null;
    target.mEdit1 = null;
    target.mRadioGroup1 = null;
    target.mRadioGroup2 = null;
    target.mRadioGroup3 = null;
    target.mRadioGroup4 = null;
  }
}
