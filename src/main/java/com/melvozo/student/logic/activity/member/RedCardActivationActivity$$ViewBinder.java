/*
 * Connects RedCardActivationActivity to its inflated layout. bind looks up four text views by id,
 * stores them in the activity's package-visible fields, and routes taps on three containers to the
 * activity's single onClick method. unbind clears the four field references again, while the click
 * listeners set on the views stay in place.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class RedCardActivationActivity$$ViewBinder<T extends RedCardActivationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field or method description if
   * the id is absent from source, so every id here must exist in the layout. castView then casts
   * the found view to the field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.tv_good_price, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.original_cost, "field 'costView'");
    target.costView = finder.castView(view, R.id.original_cost, "field 'costView'");
    view = finder.findRequiredView(source, R.id.tv_open_vip_submit, "method 'onClick'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one tap cannot open
    // the payment screen twice. All three listeners hand the view to the same onClick, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.rightView = null;
    target.priceView = null;
    target.costView = null;
  }
}
