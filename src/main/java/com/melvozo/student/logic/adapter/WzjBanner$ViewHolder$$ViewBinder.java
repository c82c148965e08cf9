/*
 * Binds WzjBanner's row holder: bind looks up the required R.id.imageView in the source and casts
 * it into the holder's background field, and unbind sets that field back to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class WzjBanner$ViewHolder$$ViewBinder<T extends WzjBanner.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'background'");
    target.background = finder.castView(view, R.id.imageView, "field 'background'");
  }

  @Override public void unbind(T target) {
    target.background = null;
  }
}
