/*
 * Binds the ten views of a live-session row into the LiveAllViewHolder fields and clears them on
 * unbind. The constructor must succeed for every id before the holder's bindTo can use the fields.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.view.DetailTimerView;

public class LiveAllViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private LiveAllViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException naming the quoted field if the
   * id is missing from source or the view has another type.
   */
  @UiThread
  public LiveAllViewHolder_ViewBinding(LiveAllViewHolder target, View source) {
    this.target = target;

    target.mIvLiveIcon = Utils.findRequiredViewAsType(source, R.id.ivLiveIcon, "field 'mIvLiveIcon'", RoundedImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tvLiveDate, "field 'mTvLiveDate'", TextView.class);
    target.mTvPresenter = Utils.findRequiredViewAsType(source, R.id.tvPresenter, "field 'mTvPresenter'", TextView.class);
    // mDtvLive is checked as a DetailTimerView, so the layout must use that class for dtvLive.
    target.mDtvLive = Utils.findRequiredViewAsType(source, R.id.dtvLive, "field 'mDtvLive'", DetailTimerView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tvWatchNum, "field 'mTvWatchNum'", TextView.class);
    target.mTvReservePlayback = Utils.findRequiredViewAsType(source, R.id.tvReservePlayback, "field 'mTvReservePlayback'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.llCountdown, "field 'llCountdown'", LinearLayout.class);
    // vPlaceholder is taken as a plain View, with no type check.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAllViewHolder target = this.target;
    // Calling unbind again after the bindings are cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the row's views.
    target.mIvLiveIcon = null;
    target.mTvTag = null;
    target.mTvLiveTitle = null;
    target.mTvLiveDate = null;
    target.mTvPresenter = null;
    target.mDtvLive = null;
    target.mTvWatchNum = null;
    target.mTvReservePlayback = null;
    target.llCountdown = null;
    target.vPlaceholder = null;
  }
}
