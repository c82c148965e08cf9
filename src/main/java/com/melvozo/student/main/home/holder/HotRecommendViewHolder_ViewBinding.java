/*
 * Binds the hot-recommend holder's three views and ties clicks on tvFollowMore to onViewClicked.
 * unbind clears the fields and the listener.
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

public class HotRecommendViewHolder_ViewBinding implements Unbinder {
  private HotRecommendViewHolder target;

  /**
   * Kept so unbind can remove the click listener from tvFollowMore.
   */
  private View view2131296977;

  @UiThread
  public HotRecommendViewHolder_ViewBinding(final HotRecommendViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'mTvRecommend'", TextView.class);
    // tvFollowMore is found once and then cast separately, so the same view serves as both the
    // field and the click source. A missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tvFollowMore, "field 'mTvFollowMore' and method 'onViewClicked'");
    target.mTvFollowMore = Utils.castView(view, R.id.tvFollowMore, "field 'mTvFollowMore'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vPlaceholder is bound as a plain View without a type cast.
    target.mVPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'mVPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommend = null;
    target.mTvFollowMore = null;
    target.mVPlaceholder = null;

    // Removing the listener breaks the view's link back to target.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
