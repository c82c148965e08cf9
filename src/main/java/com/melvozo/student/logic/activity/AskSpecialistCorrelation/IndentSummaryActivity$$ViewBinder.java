/*
 * Connects IndentSummaryActivity to its layout through ButterKnife. bind looks up the title,
 * order, price, expert photo, name, intro, service area, mLingyu, address, hours and phone views
 * by id and stores each in the activity's matching field. It then puts a debouncing click listener
 * on the back container that routes to onClick. unbind nulls those eleven fields, and the listener
 * stays on its view.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class IndentSummaryActivity$$ViewBinder<T extends IndentSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description if an id is missing, so
    // activity_indent_summary must contain every id listed here.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'mHeadbarTitle'");
    target.mHeadbarTitle = finder.castView(view, R.id.headbar_title, "field 'mHeadbarTitle'");
    view = finder.findRequiredView(source, R.id.indent_nr, "field 'mIndentNr'");
    target.mIndentNr = finder.castView(view, R.id.indent_nr, "field 'mIndentNr'");
    view = finder.findRequiredView(source, R.id.indent_price, "field 'mIndentPrice'");
    target.mIndentPrice = finder.castView(view, R.id.indent_price, "field 'mIndentPrice'");
    // castView casts to the field's declared type, here RoundedImageView, so the view with this id
    // must be of that type.
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'mTeacherImg'");
    target.mTeacherImg = finder.castView(view, R.id.teacher_img, "field 'mTeacherImg'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'mTeacherName'");
    target.mTeacherName = finder.castView(view, R.id.teacher_name, "field 'mTeacherName'");
    view = finder.findRequiredView(source, R.id.teacher_summary, "field 'mTeacherSummary'");
    target.mTeacherSummary = finder.castView(view, R.id.teacher_summary, "field 'mTeacherSummary'");
    view = finder.findRequiredView(source, R.id.serve_area, "field 'mServeArea'");
    target.mServeArea = finder.castView(view, R.id.serve_area, "field 'mServeArea'");
    view = finder.findRequiredView(source, R.id.lingyu, "field 'mLingyu'");
    target.mLingyu = finder.castView(view, R.id.lingyu, "field 'mLingyu'");
    view = finder.findRequiredView(source, R.id.expert_site, "field 'mExpertSite'");
    target.mExpertSite = finder.castView(view, R.id.expert_site, "field 'mExpertSite'");
    view = finder.findRequiredView(source, R.id.serve_time, "field 'mServeTime'");
    target.mServeTime = finder.castView(view, R.id.serve_time, "field 'mServeTime'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new IndentSummaryBinderClickListener(this,target));
  }

  /**
   * Nulling drops the activity's references to the views; any field added to bind must also be
   * cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mHeadbarTitle = null;
    target.mIndentNr = null;
    target.mIndentPrice = null;
    target.mTeacherImg = null;
    target.mTeacherName = null;
    target.mTeacherSummary = null;
    target.mServeArea = null;
    target.mLingyu = null;
    target.mExpertSite = null;
    target.mServeTime = null;
    target.mPhone = null;
  }
}
