/*
 * Connects HBBHotFragment's list and pull-to-refresh views to its fields, failing when either id
 * is absent from source. unbind nulls both fields, and the fragment's callbacks check
 * refreshLayout for null before using it.
 */
package com.melvozo.student.logic.fragment.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HBBHotFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.social.HBBHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
