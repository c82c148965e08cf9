/*
 * Attaches the eight views of a school list row to SchoolListAdapter.ViewHolder by id and type,
 * and nulls them all on unbind. Every lookup is required, so a row layout lacking any of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SchoolListAdapter$ViewHolder$$ViewBinder<T extends SchoolListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    // castView casts to each field's declared type: the portrait must be an ImageView, the follow
    // button a Button and the tag area a FlowLayout in the layout, or binding fails and names the
    // quoted field.
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.btn_school_gz, "field 'btnSchoolGz'");
    target.btnSchoolGz = finder.castView(view, R.id.btn_school_gz, "field 'btnSchoolGz'");
    view = finder.findRequiredView(source, R.id.school_gz_ly, "field 'schoolGzLy'");
    target.schoolGzLy = finder.castView(view, R.id.school_gz_ly, "field 'schoolGzLy'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_area, "field 'schoolArea'");
    target.schoolArea = finder.castView(view, R.id.school_area, "field 'schoolArea'");
    view = finder.findRequiredView(source, R.id.school_list_flag_subject, "field 'schoolListFlagSubject'");
    target.schoolListFlagSubject = finder.castView(view, R.id.school_list_flag_subject, "field 'schoolListFlagSubject'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'");
    target.schoolListTag = finder.castView(view, R.id.school_list_tag, "field 'schoolListTag'");
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
  }

  @Override
  public void unbind(T target) {
    // Once every field is cleared, the holder no longer keeps the row's views alive, and any of
    // its fields read afterward is null.
    target.schoolListPortrait = null;
    target.btnSchoolGz = null;
    target.schoolGzLy = null;
    target.schoolName = null;
    target.schoolArea = null;
    target.schoolListFlagSubject = null;
    target.schoolListTag = null;
    target.schoolListParent = null;
  }
}
