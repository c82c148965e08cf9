/*
 * Binds the three views of a MajorAdapter.ViewHolder from a row by id, using ButterKnife's Finder.
 * findRequiredView fails when an id is absent from the row, so all three views must exist in the
 * layout.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class MajorAdapter$ViewHolder$$ViewBinder<T extends MajorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.ly_content, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.ly_content, "field 'lyContent'");
  }

  /**
   * Clears every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.divider = null;
    target.lyContent = null;
  }
}
