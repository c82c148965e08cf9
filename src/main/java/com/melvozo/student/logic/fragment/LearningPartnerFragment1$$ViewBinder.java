/*
 * Copies views from an inflated layout into the fields of a LearningPartnerFragment1 and, on
 * request, clears them again. bind looks up each view by its resource id under the given source,
 * casts it to the field's type and assigns it to the target. It also attaches a click handler to
 * the header's right container that calls the target's onClick. unbind sets back to null every
 * field that bind sets, so bind must run before the target uses any of them.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LearningPartnerFragment1$$ViewBinder<T extends LearningPartnerFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment calls this through ButterKnife.bind(this, view), so source is the fragment's root
   * view and each id is searched below it. findRequiredView fails with an error that quotes the
   * description string when the id is missing, and castView fails with the same text when the view
   * is not the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed long enough to assign
    // it, or to attach a listener to it.
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'id_stick'");
    target.id_stick = finder.castView(view, R.id.id_stick, "field 'id_stick'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'");
    target.tv_time2 = finder.castView(view, R.id.tv_time2, "field 'tv_time2'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_news, "field 'rb_news'");
    target.rb_news = finder.castView(view, R.id.rb_news, "field 'rb_news'");
    view = finder.findRequiredView(source, R.id.rb_beikao, "field 'rb_beikao'");
    target.rb_beikao = finder.castView(view, R.id.rb_beikao, "field 'rb_beikao'");
    view = finder.findRequiredView(source, R.id.rb_baokao, "field 'rb_baokao'");
    target.rb_baokao = finder.castView(view, R.id.rb_baokao, "field 'rb_baokao'");
    view = finder.findRequiredView(source, R.id.rb_college, "field 'rb_college'");
    target.rb_college = finder.castView(view, R.id.rb_college, "field 'rb_college'");
    view = finder.findRequiredView(source, R.id.rb_major, "field 'rb_major'");
    target.rb_major = finder.castView(view, R.id.rb_major, "field 'rb_major'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'iv_time'");
    target.iv_time = finder.castView(view, R.id.iv_time, "field 'iv_time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The description names both the field and onClick, because this one view also carries the
    // click binding, so an error for a missing view points at both.
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    // DebouncingOnClickListener drops further clicks until the main loop runs again, so a fast
    // double tap reaches target.onClick only once and opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Runs from the fragment's onDestroyView. After this every bound field is null, which is why the
   * fragment's countdown tick checks its text views for null before it writes to them.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.msv = null;
    target.id_stick = null;
    target.viewPager = null;
    target.scrollView = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.rg = null;
    target.rb_news = null;
    target.rb_beikao = null;
    target.rb_baokao = null;
    target.rb_college = null;
    target.rb_major = null;
    target.rl_header = null;
    target.headbar_left_btn_container = null;
    target.iv_time = null;
    target.tv_time = null;
    target.headbar_right_container = null;
  }
}
