/*
 * Wires a HomeActivity's views to the layout by id. bind looks up each required view, casts it
 * into the matching activity field, and gives five clickable ids a debouncing listener that
 * forwards to target.onClick. unbind sets the nine view fields back to null. The text passed with
 * each lookup names the field or method that needs the view, so an error about a missing id names
 * what asked for it.
 */
package com.melvozo.student.logic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * The bound T extends HomeActivity, so the binder can set the fields and call the onClick that
 * HomeActivity declares, and the same binder also works for a subclass.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so each assignment
    // after it has a view to cast.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.main_frame_tab_main_image, "field 'mainFrameTabMainImage'");
    target.mainFrameTabMainImage = finder.castView(view, R.id.main_frame_tab_main_image, "field 'mainFrameTabMainImage'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.main_frame_tab_msg_image, "field 'mainFrameTabMsgImage'");
    target.mainFrameTabMsgImage = finder.castView(view, R.id.main_frame_tab_msg_image, "field 'mainFrameTabMsgImage'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.main_frame_tab_find_image, "field 'mainFrameTabFindImage'");
    target.mainFrameTabFindImage = finder.castView(view, R.id.main_frame_tab_find_image, "field 'mainFrameTabFindImage'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.main_frame_tab_mine_image, "field 'mainFrameTabMineImage'");
    target.mainFrameTabMineImage = finder.castView(view, R.id.main_frame_tab_mine_image, "field 'mainFrameTabMineImage'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    // All five ids share one handler, which tells them apart with view.getId().
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.main_frame_tab_main, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_frame_tab_msg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_frame_tab_find, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_frame_tab_mine, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_write_hbb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.mainFrameTabMainImage = null;
    target.tvMain = null;
    target.mainFrameTabMsgImage = null;
    target.tvMsg = null;
    target.mainFrameTabFindImage = null;
    target.tvFind = null;
    target.mainFrameTabMineImage = null;
    target.tvMine = null;
  }
}
