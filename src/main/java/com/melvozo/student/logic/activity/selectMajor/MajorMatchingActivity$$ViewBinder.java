/*
 * Connects MajorMatchingActivity's fields to its layout. look_baogao and the back container get
 * debouncing click listeners that forward to onClick(View). Each lookup uses findRequiredView, so
 * a missing id stops binding with the quoted field description. unbind clears the four stored
 * references but leaves the listeners on the views.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MajorMatchingActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.selectMajor.MajorMatchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.look_baogao, "field 'look_baogao' and method 'onClick'");
    target.look_baogao = finder.castView(view, R.id.look_baogao, "field 'look_baogao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three text views get no click handler. They only display the counts that shouView
    // sets.
    target.tv_emphasis = finder.castView(finder.findRequiredView(source, R.id.tv_emphasis, "field 'tv_emphasis'"), R.id.tv_emphasis, "field 'tv_emphasis'");
    target.tv_holland = finder.castView(finder.findRequiredView(source, R.id.tv_holland, "field 'tv_holland'"), R.id.tv_holland, "field 'tv_holland'");
    target.tv_mbti = finder.castView(finder.findRequiredView(source, R.id.tv_mbti, "field 'tv_mbti'"), R.id.tv_mbti, "field 'tv_mbti'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.look_baogao = null;
    target.tv_emphasis = null;
    target.tv_holland = null;
    target.tv_mbti = null;
  }
}
