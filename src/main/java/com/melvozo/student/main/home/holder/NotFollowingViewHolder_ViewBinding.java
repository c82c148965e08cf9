/*
 * Butter Knife binding for NotFollowingViewHolder. The constructor fills the four view fields from
 * source, and each lookup throws if its id is missing or its view has the wrong type. unbind nulls
 * the target and those fields, and throws if called a second time.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class NotFollowingViewHolder_ViewBinding implements Unbinder {
  private NotFollowingViewHolder target;

  @UiThread
  public NotFollowingViewHolder_ViewBinding(NotFollowingViewHolder target, View source) {
    this.target = target;

    target.mIvFollowing = Utils.findRequiredViewAsType(source, R.id.ivFollowing, "field 'mIvFollowing'", RoundedImageView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotFollowingViewHolder target = this.target;
    // Reading and nulling the target before clearing the fields is what lets a repeated unbind be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFollowing = null;
    target.mTvSchoolName = null;
    target.mTvSubtitle = null;
    target.mTvFollow = null;
  }
}
