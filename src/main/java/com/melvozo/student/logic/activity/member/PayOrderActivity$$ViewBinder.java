/*
 * Binds the pay-order screen's views to fields of a PayOrderActivity and sends clicks on them to
 * its modeSwitch method. For each id, bind finds the view in source through the Finder, casts it
 * to the field's type, stores it on the target and, for clickable ids, attaches a debouncing
 * listener that passes the clicked view to target.modeSwitch. Three row containers get only a
 * listener and no field, so modeSwitch tells rows and checkboxes apart by view id alone. unbind
 * clears every field that bind set, but the listeners stay on the views.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail. The
   * quoted description names the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_weixinpay_cb, "field 'chooseWeixinpayCb' and method 'modeSwitch'");
    target.chooseWeixinpayCb = finder.castView(view, R.id.choose_weixinpay_cb, "field 'chooseWeixinpayCb'");
    // ButterKnife's debouncing listener drops a click that comes before the previous click has
    // been reset, so a quick double tap runs modeSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_alipay_cb, "field 'chooseAlipayCb' and method 'modeSwitch'");
    target.chooseAlipayCb = finder.castView(view, R.id.choose_alipay_cb, "field 'chooseAlipayCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    target.final_payment_bottom_tv = finder.castView(finder.findRequiredView(source, R.id.final_payment_bottom_tv, "field 'final_payment_bottom_tv'"), R.id.final_payment_bottom_tv, "field 'final_payment_bottom_tv'");
    target.orderName = finder.castView(finder.findRequiredView(source, R.id.order_name, "field 'orderName'"), R.id.order_name, "field 'orderName'");
    target.orderMoney = finder.castView(finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'"), R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.choose_upacp_cb, "field 'chooseUpacpCb' and method 'modeSwitch'");
    target.chooseUpacpCb = finder.castView(view, R.id.choose_upacp_cb, "field 'chooseUpacpCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    target.headbar_title = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // The header's left container is kept as a plain View, so it is stored without a castView
    // call.
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_now_btn, "field 'payBtn' and method 'modeSwitch'");
    target.payBtn = finder.castView(view, R.id.pay_now_btn, "field 'payBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    // Only a click listener is bound here, so modeSwitch gets this row's own id and must handle it
    // alongside the checkbox id.
    view = finder.findRequiredView(source, R.id.weixin_ck_ly, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_ck_ly, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
    view = finder.findRequiredView(source, R.id.upacp_ck_ly, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modeSwitch(v);
      }
    });
  }

  /**
   * Nulls the same nine fields that bind assigned, so the activity drops its references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.chooseWeixinpayCb = null;
    target.chooseAlipayCb = null;
    target.final_payment_bottom_tv = null;
    target.orderName = null;
    target.orderMoney = null;
    target.chooseUpacpCb = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.payBtn = null;
  }
}
