/*
 * Binds OneToOneServeSummaryActivity's background, title, name, price, count and buy button views
 * by id. Taps on the buy button and on the header back container go to the activity's onClick,
 * which receives the tapped view to tell them apart.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class OneToOneServeSummaryActivity$$ViewBinder<T extends OneToOneServeSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws when the id is missing from the bound layout, so that layout
    // must contain every id listed here.
    view = finder.findRequiredView(source, R.id.server_bg, "field 'server_bg'");
    target.server_bg = finder.castView(view, R.id.server_bg, "field 'server_bg'");
    view = finder.findRequiredView(source, R.id.server_bg1, "field 'server_bg1'");
    target.server_bg1 = finder.castView(view, R.id.server_bg1, "field 'server_bg1'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.serve_name, "field 'serve_name'");
    target.serve_name = finder.castView(view, R.id.serve_name, "field 'serve_name'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unit_price'");
    target.unit_price = finder.castView(view, R.id.unit_price, "field 'unit_price'");
    view = finder.findRequiredView(source, R.id.buy_count, "field 'buy_count'");
    target.buy_count = finder.castView(view, R.id.buy_count, "field 'buy_count'");
    // btn_buy is both stored and clicked; the description names both uses, so a missing view
    // reports both.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the seven stored fields; the listeners set in bind stay attached to their views.
    target.server_bg = null;
    target.server_bg1 = null;
    target.headbar_title = null;
    target.serve_name = null;
    target.unit_price = null;
    target.buy_count = null;
    target.btn_buy = null;
  }
}
