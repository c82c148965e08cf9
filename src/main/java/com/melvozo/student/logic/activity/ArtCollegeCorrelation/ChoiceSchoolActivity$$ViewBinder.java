/*
 * Attaches the views and click handlers of a ChoiceSchoolActivity to that activity through the
 * ButterKnife ViewBinder contract. bind looks up each view in the source by its resource id, casts
 * it to the type of the target field and stores it. Seven views get a debouncing click listener
 * that forwards to the activity's single onClick, which tells them apart by view id. unbind later
 * clears every field that bind filled in.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;

/**
 * Typed to T so that subclasses of ChoiceSchoolActivity can use the same binder, since it only
 * reaches the fields and the onClick method they inherit.
 */
public class ChoiceSchoolActivity$$ViewBinder<T extends ChoiceSchoolActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error named by the quoted description instead of leaving a null field.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, a required lookup then a cast to the field's declared type, such
    // as TextView for headbar_title or LinearLayout for headbar_right_container.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    // The view just found for headbar_right_container is both stored and given a click listener,
    // so that one view gets a field and a handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_year, "field 'stu_year'");
    target.stu_year = finder.castView(view, R.id.stu_year, "field 'stu_year'");
    view = finder.findRequiredView(source, R.id.stu_site, "field 'stu_site'");
    target.stu_site = finder.castView(view, R.id.stu_site, "field 'stu_site'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
    target.tv_major = finder.castView(view, R.id.tv_major, "field 'tv_major'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tv_quality'");
    target.tv_quality = finder.castView(view, R.id.tv_quality, "field 'tv_quality'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.et_score, "field 'et_score'");
    target.et_score = finder.castView(view, R.id.et_score, "field 'et_score'");
    // The layout id site_score fills the field named et_site_score, so the id and field names
    // differ here.
    view = finder.findRequiredView(source, R.id.site_score, "field 'et_site_score'");
    target.et_site_score = finder.castView(view, R.id.site_score, "field 'et_site_score'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rl_area'");
    target.rl_area = finder.castView(view, R.id.rl_area, "field 'rl_area'");
    view = finder.findRequiredView(source, R.id.rl_major, "field 'rl_major'");
    target.rl_major = finder.castView(view, R.id.rl_major, "field 'rl_major'");
    view = finder.findRequiredView(source, R.id.rl_quality, "field 'rl_quality'");
    target.rl_quality = finder.castView(view, R.id.rl_quality, "field 'rl_quality'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rl_rule'");
    target.rl_rule = finder.castView(view, R.id.rl_rule, "field 'rl_rule'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.RelativeLayout1, "field 'RelativeLayout1'");
    target.RelativeLayout1 = finder.castView(view, R.id.RelativeLayout1, "field 'RelativeLayout1'");
    view = finder.findRequiredView(source, R.id.RelativeLayout2, "field 'RelativeLayout2'");
    target.RelativeLayout2 = finder.castView(view, R.id.RelativeLayout2, "field 'RelativeLayout2'");
    view = finder.findRequiredView(source, R.id.RelativeLayout3, "field 'RelativeLayout3'");
    target.RelativeLayout3 = finder.castView(view, R.id.RelativeLayout3, "field 'RelativeLayout3'");
    view = finder.findRequiredView(source, R.id.RelativeLayout4, "field 'RelativeLayout4'");
    target.RelativeLayout4 = finder.castView(view, R.id.RelativeLayout4, "field 'RelativeLayout4'");
    // From here on the views are looked up only to attach listeners and are not stored in any
    // field. All of them route to the same target.onClick.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_result, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_major, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_quality, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets back to null each of the nineteen fields bind assigned. The click listeners stay on their
   * views, since only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_right_container = null;
    target.stu_year = null;
    target.stu_site = null;
    target.tv_area = null;
    target.tv_major = null;
    target.tv_quality = null;
    target.tv_rule = null;
    target.et_score = null;
    target.et_site_score = null;
    target.rl_area = null;
    target.rl_major = null;
    target.rl_quality = null;
    target.rl_rule = null;
    target.root_view = null;
    target.RelativeLayout1 = null;
    target.RelativeLayout2 = null;
    target.RelativeLayout3 = null;
    target.RelativeLayout4 = null;
  }
}
