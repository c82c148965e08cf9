/*
 * Binds the name TextView and StarView of one subject search row to a
 * SubjectSearchAdapter.ViewHolder by id lookup and cast on source. unbind sets both fields back to
 * null, and a missing id fails with the quoted field name.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.StarView;

public class SubjectSearchAdapter$ViewHolder$$ViewBinder<T extends SubjectSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
        "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.starView = (StarView) finder.castView((View) finder.findRequiredView(source, R.id.star_view,
        "field 'starView'"), R.id.star_view, "field 'starView'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.starView = null;
  }
}
