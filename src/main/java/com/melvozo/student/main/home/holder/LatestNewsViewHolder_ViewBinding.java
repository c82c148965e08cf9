/*
 * Binds the latest-news holder's title and follow-more views and routes follow-more clicks to
 * onViewClicked. unbind reverses both.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class LatestNewsViewHolder_ViewBinding implements Unbinder {
  private LatestNewsViewHolder target;

  /**
   * Holds tvFollowMore so unbind can detach its listener.
   */
  private View view2131296977;

  @UiThread
  public LatestNewsViewHolder_ViewBinding(final LatestNewsViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvLatestNews = Utils.findRequiredViewAsType(source, R.id.tvLatestNews, "field 'mTvLatestNews'", TextView.class);
    // Looked up once and then cast, so one view backs both the field and the click. A missing or
    // mistyped view throws IllegalStateException naming the quoted member.
    view = Utils.findRequiredView(source, R.id.tvFollowMore, "field 'mTvFollowMore' and method 'onViewClicked'");
    target.mTvFollowMore = Utils.castView(view, R.id.tvFollowMore, "field 'mTvFollowMore'", TextView.class);
    view2131296977 = view;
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
    LatestNewsViewHolder target = this.target;
    // A second call throws, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLatestNews = null;
    target.mTvFollowMore = null;

    // Clearing the listener releases the anonymous class that captures target.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
