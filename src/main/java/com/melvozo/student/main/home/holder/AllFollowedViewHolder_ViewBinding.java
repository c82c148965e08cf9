/*
 * Wires the holder's four view fields to views found by id under the given source view, and nulls
 * them again on unbind. The fields can be used only after the constructor has run. unbind works
 * once; a second call throws, and afterwards the fields are null.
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

public class AllFollowedViewHolder_ViewBinding implements Unbinder {
  private AllFollowedViewHolder target;

  @UiThread
  public AllFollowedViewHolder_ViewBinding(AllFollowedViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id and casts it to the given type. The quoted field name is used in
    // the error raised when the view is missing.
    target.mIvFollowing = Utils.findRequiredViewAsType(source, R.id.ivFollowing, "field 'mIvFollowing'", RoundedImageView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFollowedViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's own reference before the holder's fields are cleared through the local
    // copy.
    this.target = null;

    target.mIvFollowing = null;
    target.mTvSchoolName = null;
    target.mTvSubtitle = null;
    target.mTvFollow = null;
  }
}
