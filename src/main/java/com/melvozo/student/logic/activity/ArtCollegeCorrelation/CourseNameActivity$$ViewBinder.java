/*
 * Connects a CourseNameActivity's views to its fields and sends clicks on five views to its single
 * onClick method. bind looks up each view by id in the source through the finder, which requires
 * the view to exist, and casts it to the field's type. unbind clears the eight fields again. Each
 * description string names the field or method that needed the view, so a failed lookup can report
 * which one. Clicks go through DebouncingOnClickListener, which can drop a click that follows too
 * closely on another before target.onClick sees it.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CourseNameActivity$$ViewBinder<T extends CourseNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view is overwritten by every lookup, so each field assignment or listener
    // must come right after its own findRequiredView.
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
    target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'course_name'");
    target.course_name = finder.castView(view, R.id.course_name, "field 'course_name'");
    view = finder.findRequiredView(source, R.id.course_cost, "field 'course_cost'");
    target.course_cost = finder.castView(view, R.id.course_cost, "field 'course_cost'");
    view = finder.findRequiredView(source, R.id.course_num, "field 'course_num'");
    target.course_num = finder.castView(view, R.id.course_num, "field 'course_num'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses and the same reference serves the cast and setOnClickListener.
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
    target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
    // This view and the three after it are looked up only to attach listeners; no field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_subtract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_result, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; the click listeners set in bind are not removed from
   * their views.
   */
  @Override public void unbind(T target) {
    target.tv_unit = null;
    target.headbar_title = null;
    target.tv_summary = null;
    target.course_name = null;
    target.course_cost = null;
    target.course_num = null;
    target.headbar_right_container = null;
    target.headbar_right_btn = null;
  }
}
