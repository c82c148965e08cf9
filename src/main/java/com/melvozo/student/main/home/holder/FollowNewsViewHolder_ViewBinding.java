/*
 * Binds the follow-news holder's twenty-one views from an inflated item view into its fields, and
 * clears them again on unbind. The constructor looks each id up in source and assigns it to the
 * matching field of target, and unbind drops every one of those references. The two methods work
 * as a pair: the binding keeps target only from construction until the first unbind.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class FollowNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. The constructor sets it and unbind nulls it, so a null here
   * means the bindings are already cleared.
   */
  private FollowNewsViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws IllegalStateException
   * naming the quoted field if the id is absent from source or the view has another type, so the
   * layout must contain all of these ids.
   */
  @UiThread
  public FollowNewsViewHolder_ViewBinding(FollowNewsViewHolder target, View source) {
    this.target = target;

    target.mIvFollowing = Utils.findRequiredViewAsType(source, R.id.ivFollowing, "field 'mIvFollowing'", RoundedImageView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'mTvNewsTitle'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'mTvSpecialty'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'mTvDuration'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'mTvReadNum'", TextView.class);
    target.mIvNewsImg = Utils.findRequiredViewAsType(source, R.id.ivNewsImg, "field 'mIvNewsImg'", RoundedImageView.class);
    target.mTvADTag = Utils.findRequiredViewAsType(source, R.id.tvADTag, "field 'mTvADTag'", TextView.class);
    target.rvNewsImg = Utils.findRequiredViewAsType(source, R.id.rvNewsImg, "field 'rvNewsImg'", RecyclerView.class);
    target.tvADTag1 = Utils.findRequiredViewAsType(source, R.id.tvADTag1, "field 'tvADTag1'", TextView.class);
    target.clNewsImg = Utils.findRequiredViewAsType(source, R.id.clNewsImg, "field 'clNewsImg'", ConstraintLayout.class);
    target.llSingleImg = Utils.findRequiredViewAsType(source, R.id.llSingleImg, "field 'llSingleImg'", LinearLayout.class);
    target.tvNewsTitle1 = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle1, "field 'tvNewsTitle1'", TextView.class);
    target.tvSpecialty1 = Utils.findRequiredViewAsType(source, R.id.tvSpecialty1, "field 'tvSpecialty1'", TextView.class);
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tvDuration1, "field 'tvDuration1'", TextView.class);
    target.tvReadNum1 = Utils.findRequiredViewAsType(source, R.id.tvReadNum1, "field 'tvReadNum1'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvADTag2 = Utils.findRequiredViewAsType(source, R.id.tvADTag2, "field 'tvADTag2'", TextView.class);
    target.clNoSingleImg = Utils.findRequiredViewAsType(source, R.id.clNoSingleImg, "field 'clNoSingleImg'", ConstraintLayout.class);
    // vPlaceholder is kept as a plain View, so no type cast is checked for it.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
  }

  /**
   * Calling unbind twice throws IllegalStateException, because target is read and nulled first and
   * the second call then sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FollowNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the holder from holding on to the views after unbinding.
    target.mIvFollowing = null;
    target.mTvSchoolName = null;
    target.mTvSubtitle = null;
    target.mTvNewsTitle = null;
    target.mTvSpecialty = null;
    target.mTvDuration = null;
    target.mTvReadNum = null;
    target.mIvNewsImg = null;
    target.mTvADTag = null;
    target.rvNewsImg = null;
    target.tvADTag1 = null;
    target.clNewsImg = null;
    target.llSingleImg = null;
    target.tvNewsTitle1 = null;
    target.tvSpecialty1 = null;
    target.tvDuration1 = null;
    target.tvReadNum1 = null;
    target.llContent = null;
    target.tvADTag2 = null;
    target.clNoSingleImg = null;
    target.vPlaceholder = null;
  }
}
