/*
 * Fills LiveingViewHolder's three fields and routes taps on tvViewAll, through a debouncing
 * listener, to onViewClicked. Unbind nulls the fields and removes that listener. Calling unbind a
 * second time throws IllegalStateException, because target is already null.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class LiveingViewHolder_ViewBinding implements Unbinder {
  private LiveingViewHolder target;

  /**
   * Kept so unbind can detach the listener, which captures target.
   */
  private View tvViewAllView;

  @UiThread
  public LiveingViewHolder_ViewBinding(final LiveingViewHolder target, View source) {
    this.target = target;

    target.llLive = Utils.findRequiredViewAsType(source, R.id.llLive, "field 'llLive'", LinearLayout.class);
    // One required lookup serves both the field and the click method, so the error description
    // names both.
    View view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'onViewClicked'");
    target.tvViewAll = Utils.castView(view, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLive = null;
    target.tvViewAll = null;
    target.rvLive = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the old holder.
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
  }
}
