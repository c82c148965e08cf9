/*
 * Binds the activity's view fields and click handling to the inflated layout. bind looks up each
 * required view by id through the finder and casts it into the matching field on the target. It
 * also attaches debouncing click listeners to three views, and each of them forwards to
 * target.click. unbind clears the same nine view fields, so bind must run before any of them are
 * read.
 */
package com.melvozo.student.logic.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;

public class CardActivationActivity$$ViewBinder<T extends CardActivationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // buy_card_immadate is both a field and a click source, so the found view is kept in the local
    // to attach its listener after the cast.
    view = finder.findRequiredView(source, R.id.buy_card_immadate, "field 'buy_card_immadate' and method 'click'");
    target.buy_card_immadate = finder.castView(view, R.id.buy_card_immadate, "field 'buy_card_immadate'");
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.et_card_number = finder.castView(finder.findRequiredView(source, R.id.et_card_number, "field 'et_card_number'"), R.id.et_card_number, "field 'et_card_number'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    target.root_view = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'root_view'"), R.id.root_view, "field 'root_view'");
    target.rl_logo = finder.castView(finder.findRequiredView(source, R.id.rl_logo, "field 'rl_logo'"), R.id.rl_logo, "field 'rl_logo'");
    target.rl_buy_card_immadate = finder.castView(finder.findRequiredView(source, R.id.rl_buy_card_immadate, "field 'rl_buy_card_immadate'"), R.id.rl_buy_card_immadate, "field 'rl_buy_card_immadate'");
    target.headbar_right_btn = finder.castView(finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'"), R.id.headbar_right_btn, "field 'headbar_right_btn'");
    target.headbar_title = finder.castView(finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    target.ll_bottom_buy_card = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_buy_card, "field 'll_bottom_buy_card'"), R.id.ll_bottom_buy_card, "field 'll_bottom_buy_card'");
    // submit and the header's back container have no field; they are looked up only to receive the
    // click listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.submit, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.buy_card_immadate = null;
    target.et_card_number = null;
    target.et_password = null;
    target.root_view = null;
    target.rl_logo = null;
    target.rl_buy_card_immadate = null;
    target.headbar_right_btn = null;
    target.headbar_title = null;
    target.ll_bottom_buy_card = null;
  }
}
