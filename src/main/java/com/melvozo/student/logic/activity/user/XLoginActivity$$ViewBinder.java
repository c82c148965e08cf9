/*
 * Connects the login screen's views to XLoginActivity. bind looks up each view by id in the
 * source, casts it to its field's type and stores it in the target. It also routes clicks on six
 * views to the target's single onClick(View). unbind clears the ten view fields again, so bind
 * must run before the activity uses them.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import com.melvozo.student.R;

public class XLoginActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.XLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting its description string if the id is
   * missing, so every listed id must exist in the inflated layout. castView takes its type from
   * the field being assigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    // The iv_login field is filled from the view with id iv_login_logo; the id, not the field
    // name, decides which view is used.
    view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'iv_login'");
    target.iv_login = finder.castView(view, R.id.iv_login_logo, "field 'iv_login'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    // Clicks pass through ButterKnife's debouncing listener, which drops a click arriving right
    // after another, and then reach target.onClick with the clicked view. onClick tells the
    // sources apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ly_tip, "field 'lyTip'");
    target.lyTip = finder.castView(view, R.id.ly_tip, "field 'lyTip'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_reg_forgotpwd, "field 'rl_reg_forgotpwd'");
    target.rl_reg_forgotpwd = finder.castView(view, R.id.rl_reg_forgotpwd, "field 'rl_reg_forgotpwd'");
    view = finder.findRequiredView(source, R.id.rl_logo, "field 'rl_logo'");
    target.rl_logo = finder.castView(view, R.id.rl_logo, "field 'rl_logo'");
    // rl_back, submit, to_reg and to_forgetpwd have no field; they are looked up only to attach
    // the same click forwarding.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_reg, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_forgetpwd, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are reset to null; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.root_view = null;
    target.iv_login = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_protocol = null;
    target.tvTip = null;
    target.lyTip = null;
    target.tv_look = null;
    target.rl_reg_forgotpwd = null;
    target.rl_logo = null;
  }
}
