/*
 * Binds the four views of a CitySchoolAdapter.ViewHolder for ButterKnife. bind resolves each id
 * with findRequiredView, which fails with the given field description if the layout lacks it, then
 * casts it to the field's declared type. That is a CircleImageView for the portrait, TextViews for
 * the name and description, and a LinearLayout for the row container. unbind nulls the same four
 * fields so the holder no longer holds the row's views.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;

public class CitySchoolAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.CitySchoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_list_portrait, "field 'schoolListPortrait'");
    target.schoolListPortrait = finder.castView(view, R.id.school_list_portrait, "field 'schoolListPortrait'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_desc, "field 'schoolDesc'");
    target.schoolDesc = finder.castView(view, R.id.school_desc, "field 'schoolDesc'");
    view = finder.findRequiredView(source, R.id.school_list_parent, "field 'schoolListParent'");
    target.schoolListParent = finder.castView(view, R.id.school_list_parent, "field 'schoolListParent'");
  }

  @Override public void unbind(T target) {
    target.schoolListPortrait = null;
    target.schoolName = null;
    target.schoolDesc = null;
    target.schoolListParent = null;
  }
}
