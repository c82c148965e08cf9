/*
 * Fills the ten view fields of a ZhuanYeAboutAdapter.ViewHolder from a row. bind looks up each id
 * in the source with findRequiredView, casts the view to the field's type and stores it. unbind
 * sets the same ten fields back to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * ButterKnife finds this binder by the holder class name plus "$$ViewBinder"; the row layout
 * must contain every id bound here.
 */
public class ZhuanYeAboutAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.ZhuanYeAboutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup.
    View view;
    // findRequiredView throws if the id is missing from the row. The string names the field in
    // that message.
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    // castView converts the view to the field's declared type and throws if the view is of another
    // type.
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.btn_school_gz, "field 'btnSchoolGz'");
    target.btnSchoolGz = finder.castView(view, R.id.btn_school_gz, "field 'btnSchoolGz'");
    view = finder.findRequiredView(source, R.id.school_gz_ly, "field 'schoolGzLy'");
    target.schoolGzLy = finder.castView(view, R.id.school_gz_ly, "field 'schoolGzLy'");
    view = finder.findRequiredView(source, R.id.school_right_layout, "field 'schoolRightLayout'");
    target.schoolRightLayout = finder.castView(view, R.id.school_right_layout, "field 'schoolRightLayout'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_area, "field 'schoolArea'");
    target.schoolArea = finder.castView(view, R.id.school_area, "field 'schoolArea'");
    view = finder.findRequiredView(source, R.id.school_list_flag_verified, "field 'schoolListFlagVerified'");
    target.schoolListFlagVerified = finder.castView(view, R.id.school_list_flag_verified, "field 'schoolListFlagVerified'");
    view = finder.findRequiredView(source, R.id.school_list_flag_subject, "field 'schoolListFlagSubject'");
    target.schoolListFlagSubject = finder.castView(view, R.id.school_list_flag_subject, "field 'schoolListFlagSubject'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'");
    target.schoolListTag = finder.castView(view, R.id.school_list_tag, "field 'schoolListTag'");
    // The last lookup. Each pair is independent, so their order does not matter.
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.schoolListPortrait = null;
    target.btnSchoolGz = null;
    target.schoolGzLy = null;
    target.schoolRightLayout = null;
    target.schoolName = null;
    target.schoolArea = null;
    target.schoolListFlagVerified = null;
    target.schoolListFlagSubject = null;
    target.schoolListTag = null;
    target.schoolListParent = null;
  }
}
