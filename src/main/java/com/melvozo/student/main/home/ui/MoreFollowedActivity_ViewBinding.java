/*
 * Binds MoreFollowedActivity's heading, search icon and two recycler views by view ID. Clicks on
 * the search icon and the back button pass through debouncing listeners to onViewClicked. The
 * clickable views are kept so that unbind can detach their listeners. unbind nulls every bound
 * field on the activity and drops both listeners.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class MoreFollowedActivity_ViewBinding implements Unbinder {
  private MoreFollowedActivity target;

  private View ivRightView;

  private View ivBackView;

  @UiThread
  public MoreFollowedActivity_ViewBinding(MoreFollowedActivity target) {
    // The window's decor view is used as the root, so IDs are looked up across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFollowedActivity_ViewBinding(final MoreFollowedActivity target, View source) {
    this.target = target;

    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    View view;
    // The description names both the field and the method, and it is used in the error raised when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvFollowedType = Utils.findRequiredViewAsType(source, R.id.rvFollowedType, "field 'rvFollowedType'", RecyclerView.class);
    target.rvFollowed = Utils.findRequiredViewAsType(source, R.id.rvFollowed, "field 'rvFollowed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFollowedActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;
    target.mIvRight = null;
    target.rvFollowedType = null;
    target.rvFollowed = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
