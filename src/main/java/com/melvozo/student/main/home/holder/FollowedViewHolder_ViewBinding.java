/*
 * Binds the followed holder's list field and routes clicks on llAllFollowed to onViewClicked, then
 * undoes both on unbind.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class FollowedViewHolder_ViewBinding implements Unbinder {
  private FollowedViewHolder target;

  /**
   * Keeps the llAllFollowed view so unbind can remove its click listener.
   */
  private View view2131296646;

  @UiThread
  public FollowedViewHolder_ViewBinding(final FollowedViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvFollowed = Utils.findRequiredViewAsType(source, R.id.rvFollowed, "field 'rvFollowed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAllFollowed, "method 'onViewClicked'");
    view2131296646 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the holder.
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
    FollowedViewHolder target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowed = null;

    // Detaching the listener stops the anonymous class from keeping target reachable through the
    // view.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
