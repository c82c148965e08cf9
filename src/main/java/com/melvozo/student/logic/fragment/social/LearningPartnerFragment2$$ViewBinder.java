/*
 * Looks up each view of LearningPartnerFragment2's layout by id in source, casts it to the
 * matching field's type and assigns it, and wires the header's right container to the fragment's
 * onClick. unbind later sets the same fields back to null. bind must run after the layout exists,
 * and the fragment's fields hold views only between bind and unbind.
 */
package com.melvozo.student.logic.fragment.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LearningPartnerFragment2$$ViewBinder<T extends LearningPartnerFragment2> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
		// findRequiredView fails with the quoted description when the id is absent, so every one
		// of these views must exist in source's layout; castView then converts the view to the
		// field's declared type.
		fragment.id_stick = finder.castView((View) finder.findRequiredView(source, R.id.id_stick, "field 'id_stick'"), R.id.id_stick, "field 'id_stick'");
		fragment.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'"), R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
		fragment.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'scrollView'"), R.id.id_stickynavlayout_topview, "field 'scrollView'");
		fragment.tv_time1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
		fragment.tv_time2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'"), R.id.tv_time2, "field 'tv_time2'");
		fragment.rl_header = finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'"), R.id.rl_header, "field 'rl_header'");
		fragment.headbar_left_btn_container = finder.castView((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'"), R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
		fragment.iv_time = finder.castView((View) finder.findRequiredView(source, R.id.iv_time, "field 'iv_time'"), R.id.iv_time, "field 'iv_time'");
		fragment.tv_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        View view;
        // This view is fetched once into a local so it can serve both as a field and as the click
        // target; the description names both uses for the missing-view error.
        view = (View) finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    fragment.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap forwards only one
    // click to the fragment's onClick, which starts BkseekActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
		fragment.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
		fragment.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
		fragment.img = finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
		fragment.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
  }

  @Override
  public void unbind(T fragment) {
    // Clears every field assigned in bind, in the same order, so the fragment no longer holds
    // views after unbind.
    fragment.id_stick = null;
    fragment.viewPager = null;
    fragment.scrollView = null;
    fragment.tv_time1 = null;
    fragment.tv_time2 = null;
    fragment.rl_header = null;
    fragment.headbar_left_btn_container = null;
    fragment.iv_time = null;
    fragment.tv_time = null;
    fragment.headbar_right_container = null;
    fragment.mRefreshLayout = null;
    fragment.tabLayout = null;
    fragment.img = null;
    fragment.ll = null;
  }
}
