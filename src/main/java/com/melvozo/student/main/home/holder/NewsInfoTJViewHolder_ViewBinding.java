/*
 * Connects each @BindView field of NewsInfoTJViewHolder to its view in the inflated row through
 * Butter Knife, and clears those links again on unbind. The constructor looks up all seventeen ids
 * in source and remembers the holder as its target. unbind nulls the target and then every field.
 * bindTo reads these fields, so they stay null until this constructor has run.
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

public class NewsInfoTJViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null means the bindings are already cleared.
   */
  private NewsInfoTJViewHolder target;

  @UiThread
  public NewsInfoTJViewHolder_ViewBinding(NewsInfoTJViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or its
    // view is not of the requested class. The quoted field name goes into that message.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
    target.ivNewsImg = Utils.findRequiredViewAsType(source, R.id.ivNewsImg, "field 'ivNewsImg'", RoundedImageView.class);
    target.tvADTag = Utils.findRequiredViewAsType(source, R.id.tvADTag, "field 'tvADTag'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoTJViewHolder target = this.target;
    // The target is read and nulled before any field is cleared. A second unbind therefore finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. A bindTo after this
    // point fails on the first null field it touches.
    target.tvNewsTitle = null;
    target.tvSpecialty = null;
    target.tvDuration = null;
    target.tvReadNum = null;
    target.ivNewsImg = null;
    target.tvADTag = null;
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
  }
}
