/*
 * Connects LxSeveSummaryActivity's annotated fields to the views of its layout and sends four
 * views' clicks to its onClick. bind looks up each required view by resource id, casts it to the
 * field's type and stores it on the target. look_all and Orders_confirm get both a field and a
 * click listener, while headbar_left_btn_container and tv_chat get only a listener. unbind sets
 * the same eighteen fields back to null, so nothing should read them after it runs.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LxSeveSummaryActivity$$ViewBinder<T extends LxSeveSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment, so a lookup must come directly before its setOnClickListener call.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every one of these views must exist in the layout; castView likewise reports
    // the description when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.isApprove, "field 'isApprove'");
    target.isApprove = finder.castView(view, R.id.isApprove, "field 'isApprove'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'order_name'");
    target.order_name = finder.castView(view, R.id.order_name, "field 'order_name'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = finder.castView(view, R.id.order_type, "field 'order_type'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.price2, "field 'price2'");
    target.price2 = finder.castView(view, R.id.price2, "field 'price2'");
    view = finder.findRequiredView(source, R.id.fr_price2, "field 'fr_price2'");
    target.fr_price2 = finder.castView(view, R.id.fr_price2, "field 'fr_price2'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.look_all, "field 'look_all' and method 'onClick'");
    target.look_all = finder.castView(view, R.id.look_all, "field 'look_all'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, so
    // rapid repeated taps reach onClick only once; every listener forwards to the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Orders_confirm, "field 'Orders_confirm' and method 'onClick'");
    target.Orders_confirm = finder.castView(view, R.id.Orders_confirm, "field 'Orders_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.price_describe, "field 'price_describe'");
    target.price_describe = finder.castView(view, R.id.price_describe, "field 'price_describe'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // This view and tv_chat are bound for clicks only; the activity holds no field for either of
    // them.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind stay on their views.
    target.headbar_title = null;
    target.img = null;
    target.isApprove = null;
    target.order_name = null;
    target.order_type = null;
    target.order_num = null;
    target.score = null;
    target.price = null;
    target.price2 = null;
    target.fr_price2 = null;
    target.webView = null;
    target.listView = null;
    target.look_all = null;
    target.Orders_confirm = null;
    target.msv = null;
    target.tv_empty = null;
    target.price_describe = null;
    target.name = null;
  }
}
