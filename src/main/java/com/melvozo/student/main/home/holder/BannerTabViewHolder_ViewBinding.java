package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;
import com.melvozo.student.view.banner.Banner;

/**
 * Binds banner, rvHomeTab and llBannerTabBg by id. A missing or mistyped view throws here.
 */
public class BannerTabViewHolder_ViewBinding implements Unbinder {
  private BannerTabViewHolder target;

  @UiThread
  public BannerTabViewHolder_ViewBinding(BannerTabViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHomeTab = Utils.findRequiredViewAsType(source, R.id.rvHomeTab, "field 'rvHomeTab'", RecyclerView.class);
    target.llBannerTabBg = Utils.findRequiredViewAsType(source, R.id.llBannerTabBg, "field 'llBannerTabBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerTabViewHolder target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound views so the holder stops referencing them.
    target.banner = null;
    target.rvHomeTab = null;
    target.llBannerTabBg = null;
  }
}
