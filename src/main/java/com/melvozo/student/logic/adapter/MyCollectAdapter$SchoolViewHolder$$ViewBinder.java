/*
 * Connects the six view fields of a MyCollectAdapter.SchoolViewHolder to views found by id under a
 * source object, and clears them again. bind looks up each id with findRequiredView and then
 * passes it through castView to the field's declared type, except schoolListParent, which keeps
 * the plain View; unbind sets every field back to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class MyCollectAdapter$SchoolViewHolder$$ViewBinder<T extends MyCollectAdapter.SchoolViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout missing any of the six ids fails the bind
   * instead of leaving a field null; the quoted string names the field in that failure.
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
