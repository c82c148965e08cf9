/*
 * Binds the banner holder's background field to the view with id imageView in the given source,
 * casting it to the field's type. unbind clears the field again. The lookup is required, so a
 * layout without that id fails when bind runs.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ArtBanner$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.ArtBanner.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'background'");
    target.background = finder.castView(view, R.id.imageView, "field 'background'");
  }

  @Override
  public void unbind(T target) {
    target.background = null;
  }
}
