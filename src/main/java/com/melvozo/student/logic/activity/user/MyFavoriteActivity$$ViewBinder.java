/*
 * Binds MyFavoriteActivity's annotated fields to the views found by id in the source, checking
 * each one's type, and makes taps on the header's left container call click. unbind then nulls the
 * nine view fields. The header container is never stored in a field, so it is the one bound view
 * that unbind leaves out.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class MyFavoriteActivity$$ViewBinder<T extends MyFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error if its id is absent, so every one of these views must be present
    // in the layout. That includes the loading overlay, the empty-state block and its tip text.
    view = finder.findRequiredView(source, R.id.lv_auto, "field 'lv_auto'");
    target.lv_auto = finder.castView(view, R.id.lv_auto, "field 'lv_auto'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_school, "field 'rb_school'");
    target.rb_school = finder.castView(view, R.id.rb_school, "field 'rb_school'");
    view = finder.findRequiredView(source, R.id.rb_profession, "field 'rb_profession'");
    target.rb_profession = finder.castView(view, R.id.rb_profession, "field 'rb_profession'");
    view = finder.findRequiredView(source, R.id.rb_volunteer, "field 'rb_volunteer'");
    target.rb_volunteer = finder.castView(view, R.id.rb_volunteer, "field 'rb_volunteer'");
    view = finder.findRequiredView(source, R.id.rl_avi, "field 'rl_avi'");
    target.rl_avi = finder.castView(view, R.id.rl_avi, "field 'rl_avi'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // Only a click handler is attached for this view. DebouncingOnClickListener ignores further
    // taps until the current one has been processed, so the back tap is handled once.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv_auto = null;
    target.rg = null;
    target.rb_school = null;
    target.rb_profession = null;
    target.rb_volunteer = null;
    target.rl_avi = null;
    target.ll_empty = null;
    target.tv_tip = null;
    target.headbar_title = null;
  }
}
