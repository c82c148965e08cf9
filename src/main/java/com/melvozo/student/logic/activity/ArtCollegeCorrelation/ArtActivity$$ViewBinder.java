package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * Assigns the viewPager view of ArtActivity's layout to its field through ButterKnife on bind and
 * clears the field on unbind; a missing or wrongly typed view fails at bind.
 */
public class ArtActivity$$ViewBinder<T extends ArtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
