/*
 * Binds the image view of a ZbBannerAdapter.ViewHolder through ButterKnife's Finder: bind looks
 * the view up in source and stores it on the holder, and unbind clears it.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ZbBannerAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.ZbBannerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no R.id.image view, and the quoted field name labels
    // that error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    // Nulling the field stops the holder from keeping the view after unbinding.
    target.image = null;
  }
}
