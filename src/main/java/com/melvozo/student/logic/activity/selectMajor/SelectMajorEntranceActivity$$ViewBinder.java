/*
 * Binds the activity's views from the layout. It finds each required view by resource id and casts
 * it into the matching field on the target. Clicks on look_result, tv_matching and
 * headbar_left_btn_container all go to the target's single onClick. unbind clears the four view
 * fields so the target stops referencing them. The header container has no field, so unbind has
 * nothing to clear for it.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SelectMajorEntranceActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.selectMajor.SelectMajorEntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the view is absent from the layout,
    // naming both the field and the click method that need it.
    view = finder.findRequiredView(source, R.id.look_result, "field 'look_result' and method 'onClick'");
    target.look_result = finder.castView(view, R.id.look_result, "field 'look_result'");
    // DebouncingOnClickListener forwards to doClick, and a burst of taps is collapsed rather than
    // each one reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'onClick'");
    target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    // Only a click listener is attached here, because the target has no field for the header
    // container.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.look_result = null;
    target.tv_matching = null;
    target.tv_hint = null;
    target.tv3 = null;
  }
}
