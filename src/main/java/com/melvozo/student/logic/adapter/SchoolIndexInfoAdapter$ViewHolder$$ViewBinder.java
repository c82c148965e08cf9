/*
 * Attaches the single description text view of a SchoolIndexInfoAdapter child row to its
 * ViewHolder by id, and nulls that field on unbind so the holder no longer keeps the view.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SchoolIndexInfoAdapter$ViewHolder$$ViewBinder<T extends SchoolIndexInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override 
  public void unbind(T target) {
    target.tvDesc = null;
  }
}
