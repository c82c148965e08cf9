/*
 * Wires OpenVipActivity's views and click handlers through ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching field on the target. It then
 * attaches debounced listeners to the submit button, the header back area and the card button, and
 * all three forward to the activity's single click method. unbind clears the six view fields so
 * the activity no longer holds the views.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class OpenVipActivity$$ViewBinder<T extends OpenVipActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.original_cost, "field 'original_cost'");
    target.original_cost = finder.castView(view, R.id.original_cost, "field 'original_cost'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'");
    target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tv_good_price'");
    target.tv_good_price = finder.castView(view, R.id.tv_good_price, "field 'tv_good_price'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    // All three click targets share target.click, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps before they reach click.
    view = finder.findRequiredView(source, R.id.tv_open_vip_submit, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_card, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.original_cost = null;
    target.headbar_title = null;
    target.headbar_right_text = null;
    target.tv_good_price = null;
    target.imageView = null;
    target.msv = null;
  }
}
