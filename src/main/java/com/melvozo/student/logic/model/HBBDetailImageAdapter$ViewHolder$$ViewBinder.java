/*
 * Looks up the image and gsy child views in the source, casts each to its field's type and assigns
 * it to the holder; unbind sets both fields back to null so the holder keeps no view references.
 */
package com.melvozo.student.logic.model;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HBBDetailImageAdapter$ViewHolder$$ViewBinder<T extends HBBDetailImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.gsy, "field 'gsy'");
    target.gsy = finder.castView(view, R.id.gsy, "field 'gsy'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.gsy = null;
  }
}
