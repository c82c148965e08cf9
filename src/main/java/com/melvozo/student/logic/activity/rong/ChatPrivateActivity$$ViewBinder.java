/*
 * Binds ChatPrivateActivity's views from its layout. It looks up three views by id, stores the two
 * name labels and the header right text in the target's fields, and routes clicks on the right
 * text, the left button container and the header title to the target's onViewClicked, which tells
 * them apart by view id. unbind clears only the stored fields; the click listeners stay on the
 * views.
 */
package com.melvozo.student.logic.activity.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChatPrivateActivity$$ViewBinder<T extends ChatPrivateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.teacherView = finder.castView(finder.findRequiredView(source, R.id.teacher_name, "field 'teacherView'"), R.id.teacher_name, "field 'teacherView'");
    target.schoolView = finder.castView(finder.findRequiredView(source, R.id.school_name, "field 'schoolView'"), R.id.school_name, "field 'schoolView'");
    // This one view is both stored in a field and given a click listener, so the lookup result is
    // kept in view for both uses.
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView' and method 'onViewClicked'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.teacherView = null;
    target.schoolView = null;
    target.rightView = null;
  }
}
