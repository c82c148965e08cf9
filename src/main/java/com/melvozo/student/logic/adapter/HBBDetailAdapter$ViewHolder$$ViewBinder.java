package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * ButterKnife finds this binder by the holder class name plus "$$ViewBinder"; the row layout
 * must contain every id bound here.
 */
public class HBBDetailAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.HBBDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.gsy, "field 'gsy'");
    target.gsy = finder.castView(view, R.id.gsy, "field 'gsy'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.gsy = null;
  }
}
