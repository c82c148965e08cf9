/*
 * Connects the views of a MajorTrainActivity layout to the activity's fields and sends their
 * clicks to its single onClick method. bind looks up each id in the source, casts the view to the
 * field's type and stores it on the target. It also attaches a debouncing click listener to the
 * six clickable views and to the back container. unbind later clears the same fields, so the
 * activity keeps no view references. bind has to run after the layout is in place, because every
 * lookup is required.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * T is bounded by MajorTrainActivity, so the binder can write the activity's package-visible
 * fields and call its onClick directly.
 */
public class MajorTrainActivity$$ViewBinder<T extends MajorTrainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is not in source,
   * and the quoted description names the field or method in that error. A layout that lacks any of
   * these ids therefore fails here, not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener must be attached right after its
    // cast, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.main_viewflow_indic, "field 'viewflow_indic'");
    target.viewflow_indic = finder.castView(view, R.id.main_viewflow_indic, "field 'viewflow_indic'");
    view = finder.findRequiredView(source, R.id.main_viewflow, "field 'viewflow'");
    target.viewflow = finder.castView(view, R.id.main_viewflow, "field 'viewflow'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap opens one popup or screen. Every listener passes the tapped
    // view to target.onClick, which chooses the action by the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.rl_teacher, "field 'rl_teacher'");
    target.rl_teacher = finder.castView(view, R.id.rl_teacher, "field 'rl_teacher'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher' and method 'onClick'");
    target.tv_teacher = finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.tv_organization, "field 'tv_organization' and method 'onClick'");
    target.tv_organization = finder.castView(view, R.id.tv_organization, "field 'tv_organization'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.rl_distance, "field 'rl_distance'");
    target.rl_distance = finder.castView(view, R.id.rl_distance, "field 'rl_distance'");
    view = finder.findRequiredView(source, R.id.teacher, "field 'teacher' and method 'onClick'");
    target.teacher = finder.castView(view, R.id.teacher, "field 'teacher'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.distance, "field 'distance' and method 'onClick'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.rl_major_direction, "field 'rl_major_direction'");
    target.rl_major_direction = finder.castView(view, R.id.rl_major_direction, "field 'rl_major_direction'");
    view = finder.findRequiredView(source, R.id.major_direction, "field 'major_direction' and method 'onClick'");
    target.major_direction = finder.castView(view, R.id.major_direction, "field 'major_direction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The back container is looked up only to receive clicks and has no field on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }

      });
  }

  /**
   * Nulls all fifteen fields that bind assigned; the click listeners set in bind are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.viewflow_indic = null;
    target.viewflow = null;
    target.ll_more = null;
    target.rl_teacher = null;
    target.tv_teacher = null;
    target.tv_organization = null;
    target.rl_distance = null;
    target.teacher = null;
    target.distance = null;
    target.rl_major_direction = null;
    target.major_direction = null;
    target.tv_empty = null;
    target.listView = null;
    target.headbar_right_container = null;
    target.refresh = null;
  }
}
