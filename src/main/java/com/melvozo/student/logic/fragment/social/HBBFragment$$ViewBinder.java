/*
 * Connects HBBFragment's four layout views to its fields and later clears them. bind looks up each
 * id in source through the finder, which fails when a required view is absent, and then casts the
 * view to the field's type.
 */
package com.melvozo.student.logic.fragment.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HBBFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.social.HBBFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls the same four fields that bind set, so the fragment holds no views once its view is
   * gone.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewpager = null;
  }
}
