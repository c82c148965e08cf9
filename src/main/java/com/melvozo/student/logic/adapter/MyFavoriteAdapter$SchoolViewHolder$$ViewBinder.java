/*
 * Connects the six view fields of a MyFavoriteAdapter.SchoolViewHolder to views found by id under
 * a source object, and clears them on unbind. Each id is looked up with findRequiredView and
 * passed through castView to match the field's type, except schoolListParent, which is stored as
 * the plain View it was found as.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class MyFavoriteAdapter$SchoolViewHolder$$ViewBinder<T extends MyFavoriteAdapter.SchoolViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups follow the field order and no step depends on another. Since every id is required,
   * a row layout lacking one of them makes bind fail rather than leave that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.iv_dengji_flag, "field 'ivDengjiFlag'");
    target.ivDengjiFlag = finder.castView(view, R.id.iv_dengji_flag, "field 'ivDengjiFlag'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_desc, "field 'schoolDesc'");
    target.schoolDesc = finder.castView(view, R.id.school_desc, "field 'schoolDesc'");
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = view;
    view = finder.findRequiredView(source, R.id.is_join_metting, "field 'joinMetView'");
    target.joinMetView = finder.castView(view, R.id.is_join_metting, "field 'joinMetView'");
  }

  @Override public void unbind(T target) {
    target.schoolListPortrait = null;
    target.ivDengjiFlag = null;
    target.schoolName = null;
    target.schoolDesc = null;
    target.schoolListParent = null;
    target.joinMetView = null;
  }
}
