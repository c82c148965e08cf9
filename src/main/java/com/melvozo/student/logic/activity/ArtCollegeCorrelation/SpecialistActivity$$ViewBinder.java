/*
 * Wires SpecialistActivity's views and clicks. bind finds each required view by id in source
 * through the finder, casts it to the field's type and stores it on target. It also attaches
 * debounced click listeners that forward to target.onClick. unbind clears the same five fields, so
 * bind must run before the activity reads them, and they are null after unbind.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;

public class SpecialistActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.SpecialistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_more is found once and used both for the field and for the click listener, so its
    // description names both uses. A missing view fails with that text.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = finder.<CheckBox>castView(view, R.id.ll_more, "field 'll_more'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = finder.<GridView>castView(finder.<View>findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.empty_view = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    target.refresh = finder.<AutoSwipeRefreshLayout>castView(finder.<View>findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.headbar_right_container = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'"), R.id.headbar_right_container, "field 'headbar_right_container'");
    // Only a click is bound for headbar_left_btn_container and no field holds it, so unbind has
    // nothing to clear for it.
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
    // Only the fields are nulled here; the click listeners stay attached to their views.
    target.ll_more = null;
    target.gridView = null;
    target.empty_view = null;
    target.refresh = null;
    target.headbar_right_container = null;
  }
}
