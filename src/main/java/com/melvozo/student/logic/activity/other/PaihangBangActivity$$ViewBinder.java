/*
 * Binds the list, title and header container fields of PaihangBangActivity and routes clicks on
 * three views to the one modeSwitch method. modeSwitch receives the clicked view, so it must tell
 * the header container, rl_nine and rl_two apart by id. All five ids are required, so bind throws
 * if the layout lacks any of them.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PaihangBangActivity$$ViewBinder<T extends PaihangBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The header container is both stored in a field and given a listener, so the one found view
    // is cast first and then wired; the description names both uses for error messages.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    // rl_nine and rl_two get listeners only and no fields, so the activity reaches them just
    // through the view passed to modeSwitch.
    view = finder.findRequiredView(source, R.id.rl_nine, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_two, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
  }

  /**
   * Only the three fields are cleared; the listeners on the header container, rl_nine and rl_two
   * stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
