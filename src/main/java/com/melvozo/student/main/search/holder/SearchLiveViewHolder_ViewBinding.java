/*
 * Looks up each of the live holder's ten bound views in the item view and stores them in its
 * fields; unbind nulls them again. No click handler is attached here, because the bottom button's
 * listener is set on each bind.
 */
package com.melvozo.student.main.search.holder;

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

public class SearchLiveViewHolder_ViewBinding implements Unbinder {
  private SearchLiveViewHolder target;

  @UiThread
  public SearchLiveViewHolder_ViewBinding(SearchLiveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type, so
    // the item layout must define all ten ids.
    target.mIvLiveIcon = Utils.findRequiredViewAsType(source, R.id.ivLiveIcon, "field 'mIvLiveIcon'", RoundedImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tvLiveDate, "field 'mTvLiveDate'", TextView.class);
    target.mTvPresenter = Utils.findRequiredViewAsType(source, R.id.tvPresenter, "field 'mTvPresenter'", TextView.class);
    // The view must be a DetailTimerView, because binding calls its setEndDate, start, stop and
    // finish-listener methods.
    target.mDtvLive = Utils.findRequiredViewAsType(source, R.id.dtvLive, "field 'mDtvLive'", DetailTimerView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tvWatchNum, "field 'mTvWatchNum'", TextView.class);
    target.mTvReservePlayback = Utils.findRequiredViewAsType(source, R.id.tvReservePlayback, "field 'mTvReservePlayback'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.llCountdown, "field 'llCountdown'", LinearLayout.class);
    // tvLow must exist in this layout even though only the last row makes it visible.
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLiveViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any later bindTo on the same holder would hit null fields, so unbind
    // must come after the last bind.
    target.mIvLiveIcon = null;
    target.mTvTag = null;
    target.mTvLiveTitle = null;
    target.mTvLiveDate = null;
    target.mTvPresenter = null;
    target.mDtvLive = null;
    target.mTvWatchNum = null;
    target.mTvReservePlayback = null;
    target.llCountdown = null;
    target.tvLow = null;
  }
}
