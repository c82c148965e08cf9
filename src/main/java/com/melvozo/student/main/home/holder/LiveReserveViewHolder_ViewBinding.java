/*
 * Looks up six child views of a LiveReserveViewHolder's item view and stores them in the holder's
 * fields, then clears those fields again in unbind. The constructor runs on the UI thread with the
 * inflated item view as source. Unbind works only once: a second call finds target null and throws
 * IllegalStateException.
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

public class LiveReserveViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LiveReserveViewHolder target;

  @UiThread
  public LiveReserveViewHolder_ViewBinding(LiveReserveViewHolder target, View source) {
    this.target = target;

    target.llLiveTheme = Utils.findRequiredViewAsType(source, R.id.llLiveTheme, "field 'llLiveTheme'", LinearLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.mTvLiveTheme = Utils.findRequiredViewAsType(source, R.id.tvLiveTheme, "field 'mTvLiveTheme'", TextView.class);
    target.mTvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'mTvViewAll'", TextView.class);
    // vLine and vPlaceholder are fetched as plain View with no cast, so a view of any type under
    // these ids is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReserveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLiveTheme = null;
    target.rvLive = null;
    target.mTvLiveTheme = null;
    target.mTvViewAll = null;
    target.vLine = null;
    target.vPlaceholder = null;
  }
}
