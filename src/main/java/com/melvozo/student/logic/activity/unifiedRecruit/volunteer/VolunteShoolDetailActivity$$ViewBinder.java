/*
 * Connects the volunteer school detail screen to its layout. bind looks up five required views by
 * id, casts each to its field's type and stores it on the target. It then attaches debounced click
 * listeners to the back container and to the school row, and both forward to the target's single
 * onClick. unbind clears the view fields again.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class VolunteShoolDetailActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteShoolDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names the field it fills, so a layout without that id is reported against the
    // field; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.volunt_shool_name, "field 'schoolNameView'");
    target.schoolNameView = finder.castView(view, R.id.volunt_shool_name, "field 'schoolNameView'");
    view = finder.findRequiredView(source, R.id.volunt_shool_city, "field 'schoolCityView'");
    target.schoolCityView = finder.castView(view, R.id.volunt_shool_city, "field 'schoolCityView'");
    view = finder.findRequiredView(source, R.id.volunt_shool_isswap, "field 'isswapView'");
    target.isswapView = finder.castView(view, R.id.volunt_shool_isswap, "field 'isswapView'");
    view = finder.findRequiredView(source, R.id.volunt_shool_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.volunt_shool_listview, "field 'listView'");
    // Both click bindings call the same target method, so onClick must tell them apart by view id.
    // The debouncing listener ignores a click that comes too soon after another.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.volunt_shool_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view references are released; the click listeners set in bind stay on the
    // views.
    target.titleView = null;
    target.schoolNameView = null;
    target.schoolCityView = null;
    target.isswapView = null;
    target.listView = null;
  }
}
