/*
 * Binds the rank, name, score, star label and StarView of one subject school row to a
 * SubjectSchoolAdapter.ViewHolder, finding each view by id in source and casting it to its field
 * type. unbind sets all five fields back to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.StarView;

public class SubjectSchoolAdapter$ViewHolder$$ViewBinder<T extends SubjectSchoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name appears in the error when an id is absent or its view has a different
    // type, so a layout that drops one of these ids fails at bind time.
    target.tv_ph = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ph,
        "field 'tv_ph'"), R.id.tv_ph, "field 'tv_ph'");
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
        "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_score = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score,
        "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.tv_star = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_star,
        "field 'tv_star'"), R.id.tv_star, "field 'tv_star'");
    target.star_view = (StarView) finder.castView((View) finder.findRequiredView(source, R.id.star_view,
        "field 'star_view'"), R.id.star_view, "field 'star_view'");
  }

  @Override public void unbind(T target) {
    target.tv_ph = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_star = null;
    target.star_view = null;
  }
}
