/*
 * Binds the views of TeacherSummaryActivity's layout into its fields and hooks up their clicks,
 * for ButterKnife to call when the activity binds itself. bind looks up each id in source, casts
 * the view to the field's declared type and stores it. It then sets debounced click listeners that
 * all forward to the single activity.onClick, which tells the views apart by id. unbind clears the
 * stored view fields; the click listeners set in bind stay on the views.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class TeacherSummaryActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.TeacherSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails, with the quoted
    // description in its message, when the id is absent from the layout, so binding stops at the
    // first missing id.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
    activity.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
    view = finder.findRequiredView(source, R.id.user_header, "field 'user_header'");
    activity.user_header = finder.castView(view, R.id.user_header, "field 'user_header'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    activity.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.teacher_summary, "field 'teacher_summary'");
    activity.teacher_summary = finder.castView(view, R.id.teacher_summary, "field 'teacher_summary'");
    view = finder.findRequiredView(source, R.id.content_concern, "field 'content_concern' and method 'onClick'");
    activity.content_concern = finder.castView(view, R.id.content_concern, "field 'content_concern'");
    // content_concern is both a field and a click target, so it gets its listener right after its
    // field is set. DebouncingOnClickListener drops a second click that arrives before its reset
    // runs, so a fast double tap on the follow button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    activity.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_recount, "field 'rb_recount'");
    activity.rb_recount = finder.castView(view, R.id.rb_recount, "field 'rb_recount'");
    view = finder.findRequiredView(source, R.id.rb_album, "field 'rb_album'");
    activity.rb_album = finder.castView(view, R.id.rb_album, "field 'rb_album'");
    view = finder.findRequiredView(source, R.id.rb_case, "field 'rb_case'");
    activity.rb_case = finder.castView(view, R.id.rb_case, "field 'rb_case'");
    view = finder.findRequiredView(source, R.id.rb_course, "field 'rb_course'");
    activity.rb_course = finder.castView(view, R.id.rb_course, "field 'rb_course'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    activity.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    activity.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    activity.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    // These three ids are only click targets with no field, so they are looked up and given
    // listeners but are never stored and never cleared in unbind.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T activity) {
    activity.headbar_left_text = null;
    activity.user_header = null;
    activity.tv_name = null;
    activity.teacher_summary = null;
    activity.content_concern = null;
    activity.radioGroup = null;
    activity.rb_recount = null;
    activity.rb_album = null;
    activity.rb_case = null;
    activity.rb_course = null;
    activity.viewPager = null;
    activity.scrollView = null;
    activity.relativeLayout = null;
  }
}
