/*
 * Fills the five @BindView fields of LiveThemeViewHolder from its item view and nulls them in
 * unbind. Each lookup is a required one, so a layout that lacks any of these ids fails in the
 * constructor instead of leaving a null field. A second unbind throws, because target is already
 * null.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class LiveThemeViewHolder_ViewBinding implements Unbinder {
  private LiveThemeViewHolder target;

  @UiThread
  public LiveThemeViewHolder_ViewBinding(LiveThemeViewHolder target, View source) {
    this.target = target;

    target.tvLiveTheme = Utils.findRequiredViewAsType(source, R.id.tvLiveTheme, "field 'tvLiveTheme'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.llLiveTheme = Utils.findRequiredViewAsType(source, R.id.llLiveTheme, "field 'llLiveTheme'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveThemeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.tvLiveTheme = null;
    target.tvViewAll = null;
    target.llLive = null;
    target.rvLive = null;
    target.llLiveTheme = null;
  }
}
