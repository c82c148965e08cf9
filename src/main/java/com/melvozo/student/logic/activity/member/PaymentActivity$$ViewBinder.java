/*
 * Connects the payment screen's views to the fields of a PaymentActivity and sends clicks from
 * four of those views to the activity's single onViewClicked handler. bind looks up each view by
 * resource id in the source the Finder is given, casts it to the field's type and stores it on the
 * target. unbind sets the same thirteen fields back to null. Every lookup is required, so bind has
 * to run on an inflated layout: a missing id makes ButterKnife throw with the description string
 * instead of leaving the field null.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Only the cast result is stored, so a view
    // whose class does not match its field fails at castView rather than later at use.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'serviceName'");
    target.serviceName = finder.castView(view, R.id.service_name, "field 'serviceName'");
    view = finder.findRequiredView(source, R.id.service_price, "field 'servicePrice'");
    target.servicePrice = finder.castView(view, R.id.service_price, "field 'servicePrice'");
    view = finder.findRequiredView(source, R.id.service_integral_logo, "field 'serviceIntegralLogo'");
    target.serviceIntegralLogo = finder.castView(view, R.id.service_integral_logo, "field 'serviceIntegralLogo'");
    view = finder.findRequiredView(source, R.id.service_integral_deductible, "field 'serviceIntegralDeductible'");
    target.serviceIntegralDeductible = finder.castView(view, R.id.service_integral_deductible, "field 'serviceIntegralDeductible'");
    view = finder.findRequiredView(source, R.id.service_integral_hint, "field 'serviceIntegralHint'");
    target.serviceIntegralHint = finder.castView(view, R.id.service_integral_hint, "field 'serviceIntegralHint'");
    view = finder.findRequiredView(source, R.id.service_amount, "field 'serviceAmount'");
    target.serviceAmount = finder.castView(view, R.id.service_amount, "field 'serviceAmount'");
    view = finder.findRequiredView(source, R.id.service_group, "field 'serviceGroup'");
    target.serviceGroup = finder.castView(view, R.id.service_group, "field 'serviceGroup'");
    // This description names both the field and the click method, so an error for a missing pay
    // button says what needed it. The listener is attached to the same view that was just found.
    view = finder.findRequiredView(source, R.id.pay_now_btn, "field 'payNowBtn' and method 'onViewClicked'");
    target.payNowBtn = finder.castView(view, R.id.pay_now_btn, "field 'payNowBtn'");
    // ButterKnife's debouncing listener ignores a second click until its re-enable runs on the
    // main thread. A quick double tap on pay therefore reaches onViewClicked once, and the handler
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.service_integral_ll, "field 'integralLayout' and method 'onViewClicked'");
    target.integralLayout = finder.castView(view, R.id.service_integral_ll, "field 'integralLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'tv_charge'");
    target.tv_charge = finder.castView(view, R.id.tv_charge, "field 'tv_charge'");
    view = finder.findRequiredView(source, R.id.tv_charge1, "field 'tv_charge1'");
    target.tv_charge1 = finder.castView(view, R.id.tv_charge1, "field 'tv_charge1'");
    view = finder.findRequiredView(source, R.id.invitation, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = finder.castView(view, R.id.invitation, "field 'shareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button container has a click route but no field, so nothing for it is cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding views after unbinding.
   * The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.serviceName = null;
    target.servicePrice = null;
    target.serviceIntegralLogo = null;
    target.serviceIntegralDeductible = null;
    target.serviceIntegralHint = null;
    target.serviceAmount = null;
    target.serviceGroup = null;
    target.payNowBtn = null;
    target.integralLayout = null;
    target.tv_charge = null;
    target.tv_charge1 = null;
    target.shareLayout = null;
  }
}
