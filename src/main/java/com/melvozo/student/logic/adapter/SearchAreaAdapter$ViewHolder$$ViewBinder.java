/*
 * Assigns the name TextView of a SearchAreaAdapter.ViewHolder by looking up tv_name in source and
 * casting it, and unbind resets that field to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SearchAreaAdapter$ViewHolder$$ViewBinder<T extends SearchAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
        "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
