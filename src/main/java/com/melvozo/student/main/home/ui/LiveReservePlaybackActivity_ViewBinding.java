/*
 * Binds the heading text view and the back button of LiveReservePlaybackActivity by view ID, after
 * the BaseLoadActivity binding has done its own views. A click on the back button passes through a
 * debouncing listener to onViewClicked. unbind clears the activity's field and the listener, then
 * hands over to the superclass.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.base.BaseLoadActivity_ViewBinding;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class LiveReservePlaybackActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private LiveReservePlaybackActivity target;

  private View ivBackView;

  @UiThread
  public LiveReservePlaybackActivity_ViewBinding(LiveReservePlaybackActivity target) {
    // The window's decor view is used as the root, so IDs are looked up across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReservePlaybackActivity_ViewBinding(final LiveReservePlaybackActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    View view;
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
  public void unbind() {
    LiveReservePlaybackActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
