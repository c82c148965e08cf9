/*
 * Binds the login screen's views into LoginActivity's fields and sends every tap on its eight
 * clickable views to the one method onViewClicked. The two-argument constructor looks up each view
 * by id under the source view and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing click listener. unbind may run only
 * once after construction: it clears the activity's fields, then detaches each listener through
 * the kept views and drops them.
 */
package com.melvozo.student.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.ClearEditText;
import com.melvozo.student.R;
import com.melvozo.student.view.TimeCountDown;

@SuppressWarnings("all")
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven view fields below serve
   * the same purpose.
   */
  private View viewTvVerificationCode;

  private View viewIvAgree;

  private View viewIvPhone;

  private View viewIvQQ;

  private View viewIvWeiXin;

  private View viewTvNotLogin;

  private View viewTvLoginRegister;

  private View viewTvAgreeLogin;

  /**
   * Searches from the window's decor view, so every required id must already be in the activity's
   * content view when this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; each value is copied into its own private
    // field before being overwritten.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvVerificationCode, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tvVerificationCode, "field 'mTvVerificationCode'", TimeCountDown.class);
    viewTvVerificationCode = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the tapped view, so LoginActivity must
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAgree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.ivAgree, "field 'mIvAgree'", ImageView.class);
    viewIvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener; tapping this text is not routed to onViewClicked.
    target.mTvRegisterPrivacy = Utils.findRequiredViewAsType(source, R.id.tvRegisterPrivacy, "field 'mTvRegisterPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.ivPhone, "field 'mIvPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'mIvQQ' and method 'onViewClicked'");
    target.mIvQQ = Utils.castView(view, R.id.ivQQ, "field 'mIvQQ'", ImageView.class);
    viewIvQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWeiXin, "field 'mIvWeiXin' and method 'onViewClicked'");
    target.mIvWeiXin = Utils.castView(view, R.id.ivWeiXin, "field 'mIvWeiXin'", ImageView.class);
    viewIvWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotLogin, "field 'mTvNotLogin' and method 'onViewClicked'");
    target.mTvNotLogin = Utils.castView(view, R.id.tvNotLogin, "field 'mTvNotLogin'", TextView.class);
    viewTvNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginRegister, "field 'mTvLoginRegister' and method 'onViewClicked'");
    target.mTvLoginRegister = Utils.castView(view, R.id.tvLoginRegister, "field 'mTvLoginRegister'", TextView.class);
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreeLogin, "field 'mTvAgreeLogin' and method 'onViewClicked'");
    target.mTvAgreeLogin = Utils.castView(view, R.id.tvAgreeLogin, "field 'mTvAgreeLogin'", TextView.class);
    viewTvAgreeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views are plain lookups with no listener, so unbind only needs to null their
    // fields.
    target.mLlRemind = Utils.findRequiredViewAsType(source, R.id.llRemind, "field 'mLlRemind'", LinearLayout.class);
    target.mLlOtherLogin = Utils.findRequiredViewAsType(source, R.id.llOtherLogin, "field 'mLlOtherLogin'", LinearLayout.class);
    target.mIcHot = Utils.findRequiredViewAsType(source, R.id.ic_hot, "field 'mIcHot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target is set to null.
    LoginActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the already-dropped views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvVerificationCode = null;
    target.mIvAgree = null;
    target.mTvRegisterPrivacy = null;
    target.mIvPhone = null;
    target.mIvQQ = null;
    target.mIvWeiXin = null;
    target.mTvNotLogin = null;
    target.mTvLoginRegister = null;
    target.mTvAgreeLogin = null;
    target.mLlRemind = null;
    target.mLlOtherLogin = null;
    target.mIcHot = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks the link from
    // the views back to it.
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewIvAgree.setOnClickListener(null);
    viewIvAgree = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvQQ.setOnClickListener(null);
    viewIvQQ = null;
    viewIvWeiXin.setOnClickListener(null);
    viewIvWeiXin = null;
    viewTvNotLogin.setOnClickListener(null);
    viewTvNotLogin = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewTvAgreeLogin.setOnClickListener(null);
    viewTvAgreeLogin = null;
  }
}
