/*
 * Fills a ProfessionalAdapter.ViewHolder from one inflated row. bind looks up the name text, the
 * divider and the content layout by id in source, casts each to its field type and stores it on
 * target. unbind clears the same three fields so the row views can be released.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ProfessionalAdapter$ViewHolder$$ViewBinder<T extends ProfessionalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name in its message, when the row has no such id,
    // so the row layout must define all three ids.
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
