/*
 * bind fills the four fields of a HotSchoolAdapter row holder from the row view, and unbind nulls
 * the same four; no listeners are set.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * ButterKnife finds this binder by the holder class name plus "$$ViewBinder"; the row layout
 * must contain every id bound here.
 */
public class HotSchoolAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.HotSchoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView takes its target type from the field being assigned, so a view of a different class
    // in the layout fails here.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'rlPop'");
    target.rlPop = finder.castView(view, R.id.rl_pop, "field 'rlPop'");
    // The id rootLayout keeps its camel-case spelling, unlike the underscored ids above, so it
    // must match the layout exactly.
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivBg = null;
    target.tvName = null;
    target.rlPop = null;
    target.rootLayout = null;
  }
}
