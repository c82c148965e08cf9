/*
 * Binds the fragment's list, its empty-state layout and the tip text to views found by id in
 * source, and clears all three fields on unbind.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class GuWenHotServerFragment$$ViewBinder<T extends GuWenHotServerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets the fragment drop its view references; any field added to bind
    // needs a matching line here.
    target.listView = null;
    target.emptyLayout = null;
    target.tv_tip = null;
  }
}
