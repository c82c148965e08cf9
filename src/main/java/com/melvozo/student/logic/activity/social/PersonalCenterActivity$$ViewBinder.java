/*
 * Wires the personal center screen's views into the activity's fields and routes its header
 * clicks. bind looks up each required view in the source by id and casts it into the matching
 * field. It sends clicks on the right header text and the left header button through debounced
 * listeners to the activity's onViewClicked. unbind nulls the five view fields; the left button
 * has no field, so unbind does not touch it.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class PersonalCenterActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.social.PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.msv = finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
    View view;
    // The right header text is both a bound field and a click source, so one lookup serves both
    // purposes.
    view = (View) finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbarRightText' and method 'onViewClicked'");
    target.headbarRightText = finder.castView(view, R.id.headbar_right_text, "field 'headbarRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'refreshLayout'"), R.id.swipeLayout, "field 'refreshLayout'");
    // The left header container is looked up only to receive clicks and is not stored anywhere.
    view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.msv = null;
    target.headbarRightText = null;
    target.headbarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
