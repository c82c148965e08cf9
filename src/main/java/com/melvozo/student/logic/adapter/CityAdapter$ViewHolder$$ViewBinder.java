/*
 * Binds the CityAdapter.ViewHolder fields for ButterKnife: bind finds tv_name, divider and
 * ly_content, each required, and casts the text and layout views to their field types while
 * divider stays a plain View. unbind nulls all three so the holder drops its view references.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.ly_content, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.ly_content, "field 'lyContent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.divider = null;
    target.lyContent = null;
  }
}
