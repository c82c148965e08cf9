/*
 * Binds MajorSchoolKuActivity's title, count text, ViewPager and TabLayout fields to required
 * views in the source, and routes taps on the header's left container to the activity's onClick.
 * Every field view is looked up with findRequiredView, so a missing id makes binding fail instead
 * of leaving a field null. unbind clears all four fields again.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MajorSchoolKuActivity$$ViewBinder<T extends MajorSchoolKuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // Taps are delivered through a debouncing listener, so quick repeated taps do not each call
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The activity's onDestroy calls ButterKnife.unbind, which reaches this method and drops the
    // four view references.
    target.headbar_title = null;
    target.num = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
