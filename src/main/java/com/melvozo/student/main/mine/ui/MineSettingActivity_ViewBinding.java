/*
 * Connects MineSettingActivity to its layout. The constructor looks up the heading, cache-size and
 * log-out views into the activity's fields. It also gives the log-out, back, clear-cache, version,
 * about and privacy views click listeners that forward to onViewClicked. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 * unbind nulls the fields and removes every listener, and works only once; a second call throws
 * IllegalStateException.
 */
package com.melvozo.student.main.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MineSettingActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View viewQuitLogin;

  private View viewBack;

  private View viewClearCache;

  private View viewCheckVersion;

  private View viewAboutUs;

  private View viewPricy;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing from the layout, naming the field or method
    // from the description string.
    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    // tvQuitLogin is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvQuitLogin, "field 'tvQuitLogin' and method 'onViewClicked'");
    target.tvQuitLogin = Utils.castView(view, R.id.tvQuitLogin, "field 'tvQuitLogin'", TextView.class);
    viewQuitLogin = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a runnable it posts
    // re-enables them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckVersion, "method 'onViewClicked'");
    viewCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPricy, "method 'onViewClicked'");
    viewPricy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // Checked first so a second unbind fails at once instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;
    target.tvCacheSize = null;
    target.tvQuitLogin = null;

    // Listeners are removed because each one holds the activity and would keep calling
    // onViewClicked on it.
    viewQuitLogin.setOnClickListener(null);
    viewQuitLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewPricy.setOnClickListener(null);
    viewPricy = null;
  }
}
