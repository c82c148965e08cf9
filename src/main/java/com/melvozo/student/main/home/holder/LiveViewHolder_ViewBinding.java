/*
 * Wires LiveViewHolder by looking up ten views into its fields and attaching debouncing click
 * listeners to three views, all of which call onViewClicked. The three clickable views are also
 * kept in fields of this class, so unbind can detach their listeners after nulling the holder's
 * fields. tvViewAll and llLiveContent are held only here and not in the holder. A second unbind
 * throws IllegalStateException.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.view.DetailTimerView;

public class LiveViewHolder_ViewBinding implements Unbinder {
  private LiveViewHolder target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners. Each
   * listener captures target, so without this step the views would keep the holder reachable.
   */
  private View tvReservePlaybackView;

  private View tvViewAllView;

  private View llLiveContentView;

  @UiThread
  public LiveViewHolder_ViewBinding(final LiveViewHolder target, View source) {
    this.target = target;

    // The local view is reused for the three lookups that attach listeners.
    View view;
    target.mIvLiveIcon = Utils.findRequiredViewAsType(source, R.id.ivLiveIcon, "field 'mIvLiveIcon'", RoundedImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tvLiveDate, "field 'mTvLiveDate'", TextView.class);
    target.mTvPresenter = Utils.findRequiredViewAsType(source, R.id.tvPresenter, "field 'mTvPresenter'", TextView.class);
    target.mDtvLive = Utils.findRequiredViewAsType(source, R.id.dtvLive, "field 'mDtvLive'", DetailTimerView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tvWatchNum, "field 'mTvWatchNum'", TextView.class);
    // The description names both the field and the method, so a failed lookup for this id points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.tvReservePlayback, "field 'mTvReservePlayback' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before storing it, so no second
    // lookup is needed.
    target.mTvReservePlayback = Utils.castView(view, R.id.tvReservePlayback, "field 'mTvReservePlayback'", TextView.class);
    tvReservePlaybackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.llCountdown, "field 'llCountdown'", LinearLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
    // tvViewAll is used only for the click method, because the holder has no field for it. The
    // description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.tvViewAll, "method 'onViewClicked'");
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiveContent, "method 'onViewClicked'");
    llLiveContentView = view;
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
    LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLiveIcon = null;
    target.mTvTag = null;
    target.mTvLiveTitle = null;
    target.mTvLiveDate = null;
    target.mTvPresenter = null;
    target.mDtvLive = null;
    target.mTvWatchNum = null;
    target.mTvReservePlayback = null;
    target.llCountdown = null;
    target.tvLiveTime = null;

    // Listeners are detached before the references are dropped, so a view that outlives the
    // binding no longer calls into the old holder.
    tvReservePlaybackView.setOnClickListener(null);
    tvReservePlaybackView = null;
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
    llLiveContentView.setOnClickListener(null);
    llLiveContentView = null;
  }
}
