/*
 * Binds LoginActivity's layout views and click handling for ButterKnife. bind looks up each id in
 * source, casts the view to the target field's declared type and stores it. It also attaches a
 * debouncing click listener to eight views, and each listener forwards the clicked view to
 * target.onClick, which tells them apart by id. unbind releases the thirteen view fields after the
 * screen is torn down.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.linerlayout.InputMethodRelativeLayout;

/**
 * Generic over any T that extends LoginActivity, so the same binder also fills the fields of a
 * subclass. The fields and onClick must not be private, since they are reached directly from this
 * class.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field in
    // that error. Every id used here must therefore exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    // castView converts the found view to the field's declared type, for example
    // InputMethodRelativeLayout for root_view. A layout view of an incompatible class fails here,
    // with the same description.
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    view = (View) finder.findRequiredView(source, R.id.iv_login_logo, "field 'iv_login'");
    target.iv_login = finder.castView(view, R.id.iv_login_logo, "field 'iv_login'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    // This id supplies both a field and a click handler, so its description names both.
    view = (View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Passing the view on lets the single onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.ly_tip, "field 'lyTip'");
    target.lyTip = finder.castView(view, R.id.ly_tip, "field 'lyTip'");
    view = (View) finder.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_reg_forgotpwd, "field 'rl_reg_forgotpwd'");
    target.rl_reg_forgotpwd = finder.castView(view, R.id.rl_reg_forgotpwd, "field 'rl_reg_forgotpwd'");
    view = (View) finder.findRequiredView(source, R.id.rl_logo, "field 'rl_logo'");
    target.rl_logo = finder.castView(view, R.id.rl_logo, "field 'rl_logo'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
    target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = (View) finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // These ids only get a click handler and have no field, so nothing is cast or stored for them.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.to_reg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.to_forgetpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
  }

  /**
   * Only the fields set in bind are nulled. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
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
    target.relativeLayout2 = null;
    target.relativeLayout = null;
    target.linearLayout = null;
  }
}
