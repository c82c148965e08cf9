/*
 * Connects the views of a CounselorSummaryActivity layout to the activity's fields and sends two
 * views' clicks to its onClick method. bind looks up each required view by id in the source, casts
 * it to the field's declared type and stores it on the target. unbind clears those same fields, so
 * the activity no longer holds view references after it is destroyed.
 */
package com.melvozo.student.logic.activity.abroad;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class CounselorSummaryActivity$$ViewBinder<T extends CounselorSummaryActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so every view listed here must exist in the layout.
    target.headbar_titlel = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_titlel'"), R.id.headbar_title, "field 'headbar_titlel'");
    target.user_header = finder.castView((View) finder.findRequiredView(source, R.id.user_header, "field 'user_header'"), R.id.user_header, "field 'user_header'");
    target.server_num = finder.castView((View) finder.findRequiredView(source, R.id.server_num, "field 'server_num'"), R.id.server_num, "field 'server_num'");
    target.server_pf = finder.castView((View) finder.findRequiredView(source, R.id.server_pf, "field 'server_pf'"), R.id.server_pf, "field 'server_pf'");
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_summary = finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'"), R.id.tv_summary, "field 'tv_summary'");
    target.tv_laiz = finder.castView((View) finder.findRequiredView(source, R.id.tv_laiz, "field 'tv_laiz'"), R.id.tv_laiz, "field 'tv_laiz'");
    View view;
    // content_concern is both a field and a click source, so one lookup serves both, and its
    // description string names both uses for error messages.
    view = (View) finder.findRequiredView(source, R.id.content_concern, "field 'content_concern' and method 'onClick'");
    target.content_concern = finder.castView(view, R.id.content_concern, "field 'content_concern'");
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a fast
    // double tap on the follow button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.msv = finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
    // The back button container has no field, so it is looked up only to attach the listener, and
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_titlel = null;
    target.user_header = null;
    target.server_num = null;
    target.server_pf = null;
    target.tv_name = null;
    target.tv_summary = null;
    target.tv_laiz = null;
    target.content_concern = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.msv = null;
  }
}
