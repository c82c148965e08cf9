/*
 * Connects EvaluateActivity to its layout through ButterKnife. bind looks up the title, the praise
 * check box and the label flow layout by id and stores them in the activity's fields. It then puts
 * debouncing click listeners on the back container and the submit text, and both route to
 * onViewClicked. unbind clears the three view fields, while the click listeners stay on their
 * views.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.check_text1, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_text1, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.flowLayout1, "field 'flowLayout1'");
    target.flowLayout1 = finder.castView(view, R.id.flowLayout1, "field 'flowLayout1'");
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id listed here must exist in activity_evaluate.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new EvaluateBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    view.setOnClickListener(new EvaluateSubmitClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.checkBox = null;
    target.flowLayout1 = null;
  }
}
