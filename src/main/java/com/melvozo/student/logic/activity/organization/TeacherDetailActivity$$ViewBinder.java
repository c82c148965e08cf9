/*
 * Connects the teacher detail screen's views to the activity. bind finds four views by id in the
 * source and casts them into the target's text and image fields. It also gives the chat and back
 * containers debounced click listeners that both call target.click, which tells them apart by view
 * id. unbind clears the four fields. Each description string names the field or method that a
 * missing id belongs to.
 */
package com.melvozo.student.logic.activity.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_tea_name, "field 'tv_tea_name'");
    target.tv_tea_name = finder.castView(view, R.id.tv_tea_name, "field 'tv_tea_name'");
    view = finder.findRequiredView(source, R.id.iv_tea_logo, "field 'iv_tea_logo'");
    target.iv_tea_logo = finder.castView(view, R.id.iv_tea_logo, "field 'iv_tea_logo'");
    view = finder.findRequiredView(source, R.id.tv_tea_tag, "field 'tv_tea_tag'");
    target.tv_tea_tag = finder.castView(view, R.id.tv_tea_tag, "field 'tv_tea_tag'");
    // The chat and back containers are only looked up to attach listeners, so no field holds them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the four field references are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.tv_tea_name = null;
    target.iv_tea_logo = null;
    target.tv_tea_tag = null;
  }
}
