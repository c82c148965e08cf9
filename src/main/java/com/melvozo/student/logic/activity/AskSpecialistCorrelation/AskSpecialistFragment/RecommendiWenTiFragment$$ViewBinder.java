/*
 * Looks up the banner view, its dot indicator, the tab strip and the pager in the inflated layout
 * of a RecommendiWenTiFragment and stores them in that fragment's fields, which is what lets its
 * onCreateView use them right after binding. The quoted field name is the text the finder reports
 * when a required id is absent. Unbinding clears the four fields again.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class RecommendiWenTiFragment$$ViewBinder<T extends RecommendiWenTiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'");
    target.viewflow = finder.castView(view, R.id.viewflow, "field 'viewflow'");
    view = finder.findRequiredView(source, R.id.viewflow_indic, "field 'viewflowIndic'");
    target.viewflowIndic = finder.castView(view, R.id.viewflow_indic, "field 'viewflowIndic'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewflow = null;
    target.viewflowIndic = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
