/*
 * Binds three view fields of OneToOneActivity and one click handler against the inflated layout in
 * source, and clears those fields on unbind. Every lookup is required, so a missing id or a view
 * of the wrong type makes bind throw instead of leaving a field null.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class OneToOneActivity$$ViewBinder<T extends OneToOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
    // The layout id listview_one_to_one_school is stored in the field named listview; the quoted
    // text only labels the field in error messages.
    view = finder.findRequiredView(source, R.id.listview_one_to_one_school, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview_one_to_one_school, "field 'listview'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
  }

  /**
   * Only the three fields are cleared; the header container keeps its click listener.
   */
  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.sr_refresh = null;
    target.listview = null;
  }
}
