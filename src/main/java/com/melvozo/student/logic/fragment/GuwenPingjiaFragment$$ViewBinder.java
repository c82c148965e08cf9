/*
 * Fills seven view fields of GuwenPingjiaFragment from the views with matching ids in source and
 * sets each back to null on unbind, so the fragment may only use them between the two calls.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class GuwenPingjiaFragment$$ViewBinder<T extends GuwenPingjiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops the bind at that line with an exception naming
    // the field, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_hp, "field 'tv_hp'");
    target.tv_hp = finder.castView(view, R.id.tv_hp, "field 'tv_hp'");
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'tv_pf'");
    target.tv_pf = finder.castView(view, R.id.tv_pf, "field 'tv_pf'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty1, "field 'tv_empty1'");
    target.tv_empty1 = finder.castView(view, R.id.tv_empty1, "field 'tv_empty1'");
  }

  @Override
  public void unbind(T target) {
    // This list must match bind one for one; tv_empty and tv_empty1 are separate views with
    // separate ids.
    target.recyclerView = null;
    target.flowLayout = null;
    target.tv_hp = null;
    target.tv_pf = null;
    target.ll = null;
    target.tv_empty = null;
    target.tv_empty1 = null;
  }
}
