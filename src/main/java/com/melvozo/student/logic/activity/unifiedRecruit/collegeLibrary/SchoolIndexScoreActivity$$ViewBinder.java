/*
 * Binds the score activity's views by id and sends their clicks to one handler. bind finds each
 * required view in source, casts it when the field has a narrower type, and stores it on target.
 * It gives the back container, the area label and the two toggle labels a
 * DebouncingOnClickListener that calls modeSwitch with the clicked view. unbind sets the same
 * eight fields back to null.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SchoolIndexScoreActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolIndexScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted description is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // No cast is needed because the field is declared as a plain View.
    target.headbar_left_btn_container = view;
    // The four listeners all call modeSwitch, which tells them apart by the clicked view's id; the
    // debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'modeSwitch'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWen, "field 'tvWen' and method 'modeSwitch'");
    target.tvWen = finder.castView(view, R.id.tvWen, "field 'tvWen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLi, "field 'tvLi' and method 'modeSwitch'");
    target.tvLi = finder.castView(view, R.id.tvLi, "field 'tvLi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modeSwitch(p0);
      }
    });
    // The last three views are stored only, with no listeners, because modeSwitch does not handle
    // them.
    view = finder.findRequiredView(source, R.id.tvLuquLabel, "field 'tvLuquLabel'");
    target.tvLuquLabel = finder.castView(view, R.id.tvLuquLabel, "field 'tvLuquLabel'");
    view = finder.findRequiredView(source, R.id.tvThisAvg, "field 'tvThisAvg'");
    target.tvThisAvg = finder.castView(view, R.id.tvThisAvg, "field 'tvThisAvg'");
    view = finder.findRequiredView(source, R.id.llScroeInfo, "field 'llScroeInfo'");
    target.llScroeInfo = finder.castView(view, R.id.llScroeInfo, "field 'llScroeInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.tvArea = null;
    target.tvWen = null;
    target.tvLi = null;
    target.tvLuquLabel = null;
    target.tvThisAvg = null;
    target.llScroeInfo = null;
  }
}
