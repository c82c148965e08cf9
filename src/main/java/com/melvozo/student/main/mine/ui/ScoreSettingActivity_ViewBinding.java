/*
 * Connects ScoreSettingActivity's fifteen view fields to views found by id, and sends taps on
 * seven views (save, high-school row, back, years, province, city and district rows) to the single
 * onViewClicked handler. It implements Unbinder itself with no parent binding, so every lookup and
 * listener is here. unbind clears every field and detaches every listener, so the views no longer
 * hold the activity; after that the binding cannot be used again.
 */
package com.melvozo.student.main.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class ScoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ScoreSettingActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; back and the years, province,
   * city and district rows are held only here, with no activity field.
   */
  private View saveView;

  private View highSchoolView;

  private View ivBackView;

  private View yearsView;

  private View provinceView;

  private View cityView;

  private View districtCountyView;

  @UiThread
  public ScoreSettingActivity_ViewBinding(ScoreSettingActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreSettingActivity_ViewBinding(final ScoreSettingActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type, so layout changes surface at bind time.
    target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
    target.mTvYears = Utils.findRequiredViewAsType(source, R.id.tvYears, "field 'mTvYears'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvDistrictCounty = Utils.findRequiredViewAsType(source, R.id.tvDistrictCounty, "field 'mTvDistrictCounty'", TextView.class);
    target.mTvHighSchool = Utils.findRequiredViewAsType(source, R.id.tvHighSchool, "field 'mTvHighSchool'", TextView.class);
    target.mTvSuject = Utils.findRequiredViewAsType(source, R.id.tvSuject, "field 'mTvSuject'", TextView.class);
    target.mLlSuject = Utils.findRequiredViewAsType(source, R.id.llSuject, "field 'mLlSuject'", LinearLayout.class);
    target.mLlSuject2 = Utils.findRequiredViewAsType(source, R.id.llSuject2, "field 'mLlSuject2'", LinearLayout.class);
    target.mRvSuject = Utils.findRequiredViewAsType(source, R.id.rvSuject, "field 'mRvSuject'", RecyclerView.class);
    target.mRvSuject2 = Utils.findRequiredViewAsType(source, R.id.rvSuject2, "field 'mRvSuject2'", RecyclerView.class);
    target.mEtFraction = Utils.findRequiredViewAsType(source, R.id.etFraction, "field 'mEtFraction'", ClearEditText.class);
    View view;
    // The save view is both a field and a click target: it is found once, cast to TextView for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    saveView = view;
    // Debouncing drops rapid repeat taps, so one tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The high-school row is bound the same way as save: one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.llHighSchool, "field 'mLlHighSchool' and method 'onViewClicked'");
    target.mLlHighSchool = Utils.castView(view, R.id.llHighSchool, "field 'mLlHighSchool'", LinearLayout.class);
    highSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup is separate, so binding the arrow between the click bindings has no effect on
    // them.
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mIvArrow'", ImageView.class);
    // These five views only take clicks; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYears, "method 'onViewClicked'");
    yearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProvince, "method 'onViewClicked'");
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDistrictCounty, "method 'onViewClicked'");
    districtCountyView = view;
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
    ScoreSettingActivity target = this.target;
    // A second call throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from its destroyed layout.
    target.mTvHeading = null;
    target.mTvYears = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrictCounty = null;
    target.mTvHighSchool = null;
    target.mTvSuject = null;
    target.mLlSuject = null;
    target.mLlSuject2 = null;
    target.mRvSuject = null;
    target.mRvSuject2 = null;
    target.mEtFraction = null;
    target.mTvSave = null;
    target.mLlHighSchool = null;
    target.mIvArrow = null;

    // Listeners are detached because each one captures the activity; the stored views are then
    // cleared as well.
    saveView.setOnClickListener(null);
    saveView = null;
    highSchoolView.setOnClickListener(null);
    highSchoolView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    yearsView.setOnClickListener(null);
    yearsView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    districtCountyView.setOnClickListener(null);
    districtCountyView = null;
  }
}
