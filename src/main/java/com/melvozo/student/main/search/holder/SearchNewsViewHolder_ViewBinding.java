/*
 * Looks up the news holder's nineteen views in the item view and stores each in the matching
 * holder field, and unbind sets them all back to null. The layout holds two parallel sets of
 * title, publisher, time and read-count views plus three ad tags, one per image layout. Binding
 * fills both sets and then picks which block to show, so every one of these ids must be present.
 * No click listeners are attached here, so unbind only clears fields and has no listener to
 * detach.
 */
package com.melvozo.student.main.search.holder;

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

public class SearchNewsViewHolder_ViewBinding implements Unbinder {
  private SearchNewsViewHolder target;

  @UiThread
  public SearchNewsViewHolder_ViewBinding(SearchNewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the found view is not the
    // requested class, so a layout lacking any of these ids fails when the holder is created.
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
    // The views ending in 1 form the second text block, used when there is no single side image.
    target.tvNewsTitle1 = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle1, "field 'tvNewsTitle1'", TextView.class);
    target.tvSpecialty1 = Utils.findRequiredViewAsType(source, R.id.tvSpecialty1, "field 'tvSpecialty1'", TextView.class);
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tvDuration1, "field 'tvDuration1'", TextView.class);
    target.tvReadNum1 = Utils.findRequiredViewAsType(source, R.id.tvReadNum1, "field 'tvReadNum1'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Each image layout has its own ad tag: tvADTag for the single image, tvADTag1 for text only,
    // and tvADTag2 for the grid.
    target.tvADTag2 = Utils.findRequiredViewAsType(source, R.id.tvADTag2, "field 'tvADTag2'", TextView.class);
    target.clNoSingleImg = Utils.findRequiredViewAsType(source, R.id.clNoSingleImg, "field 'clNoSingleImg'", ConstraintLayout.class);
    // vLine is stored as a plain View, so no type cast or type check is applied to it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled, so a bindTo after unbind would hit null views.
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
    target.vLine = null;
    target.tvLow = null;
  }
}
