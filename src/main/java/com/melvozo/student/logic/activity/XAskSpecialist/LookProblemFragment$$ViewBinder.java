/*
 * Finds the tab strip and pager in a LookProblemFragment layout and stores them, and routes clicks
 * on the tv_tw view to the fragment's OnClick method. Unbinding clears the two view fields.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LookProblemFragment$$ViewBinder<T extends LookProblemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Debouncing listener drops a second click that arrives before the first has been handled, so
    // a double tap opens the quiz screen once.
    view = finder.findRequiredView(source, R.id.tv_tw, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
  }
}
