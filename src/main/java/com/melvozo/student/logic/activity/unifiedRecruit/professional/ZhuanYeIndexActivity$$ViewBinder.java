/*
 * Wires the activity's layout views into its fields and sends clicks to modeSwitch, doing at run
 * time what the @Bind and @OnClick annotations on the activity ask ButterKnife for. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. Three
 * clickable views get debounced listeners that all call target.modeSwitch, which tells them apart
 * by view id. unbind later clears the same fields so the activity no longer holds the views.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Binds the views and click listeners of ZhuanYeIndexActivity.
 */
public class ZhuanYeIndexActivity$$ViewBinder<T extends ZhuanYeIndexActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target as soon as it
    // is found.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each id here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'majorEmptyView'");
    target.majorEmptyView = finder.castView(view, R.id.tv_empty, "field 'majorEmptyView'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // Stored as a plain View with no cast, because the field is declared as View.
    target.headbar_left_btn_container = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches modeSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    view = finder.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu'");
    target.tv_kemu = finder.castView(view, R.id.tv_kemu, "field 'tv_kemu'");
    view = finder.findRequiredView(source, R.id.tv_parent, "field 'tv_parent'");
    target.tv_parent = finder.castView(view, R.id.tv_parent, "field 'tv_parent'");
    view = finder.findRequiredView(source, R.id.tv_match, "field 'tv_match'");
    target.tv_match = finder.castView(view, R.id.tv_match, "field 'tv_match'");
    // The description names both the field and the method because this view fills tv_is_match and
    // also sends its clicks to modeSwitch.
    view = finder.findRequiredView(source, R.id.tv_is_match, "field 'tv_is_match' and method 'modeSwitch'");
    target.tv_is_match = finder.castView(view, R.id.tv_is_match, "field 'tv_is_match'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_match, "field 'iv_is_match'");
    target.iv_is_match = finder.castView(view, R.id.iv_is_match, "field 'iv_is_match'");
    view = finder.findRequiredView(source, R.id.tv_major_name, "field 'majorView'");
    target.majorView = finder.castView(view, R.id.tv_major_name, "field 'majorView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // This view only gets a listener and fills no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve field references are cleared here; the listeners set in bind stay attached
    // to the views.
    target.majorEmptyView = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.tvDesc = null;
    target.headbar_right_text = null;
    target.tv_kemu = null;
    target.tv_parent = null;
    target.tv_match = null;
    target.tv_is_match = null;
    target.iv_is_match = null;
    target.majorView = null;
    target.refreshLayout = null;
  }
}
