/*
 * Binds the five views of a school list row onto a MySchoolAdapter.ViewHolder and clears them
 * again. bind looks up each view by id in the source, throwing if one is absent, and casts it to
 * the field's declared type. unbind then nulls the same fields.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvozo.student.R;

public class MySchoolAdapter$ViewHolder$$ViewBinder<T extends MySchoolAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.iv_dengji_flag, "field 'ivDengjiFlag'");
    target.ivDengjiFlag = finder.castView(view, R.id.iv_dengji_flag, "field 'ivDengjiFlag'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_desc, "field 'schoolDesc'");
    target.schoolDesc = finder.castView(view, R.id.school_desc, "field 'schoolDesc'");
    // The parent row is stored as a plain View, so this lookup has no cast step.
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = view;
  }

  /**
   * Drops every reference set in bind, so the holder no longer holds on to the row's views.
   */
  @Override public void unbind(T target) {
    target.schoolListPortrait = null;
    target.ivDengjiFlag = null;
    target.schoolName = null;
    target.schoolDesc = null;
    target.schoolListParent = null;
  }
}
