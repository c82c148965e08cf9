/*
 * Connects the settings screen's layout views to fields on a SettingActivity and routes their taps
 * into its single onClick method. bind runs first, after the layout exists. It looks up each
 * required view by id, casts it to the field's declared type, stores it on the target, and
 * attaches a click listener where one is needed. Fourteen views are kept as fields, and nine get a
 * listener. unbind later clears the stored fields, but it leaves the click listeners in place on
 * the views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs each lookup in turn. ButterKnife's findRequiredView fails with an error that names the
   * quoted description when the id is absent from source, and castView fails when the view is not
   * of the field's type. Adding or renaming a bound field here therefore needs a matching id in
   * the layout and a matching field in SettingActivity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // The field is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'onClick'");
    target.headbar_left_btn_container = view;
    // ButterKnife's debouncing listener drops quick repeat taps. Every listener here forwards to
    // the same target.onClick, which tells the taps apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_header_img, "field 'userHeaderImg'");
    target.userHeaderImg = (CircleImageView) finder.castView(view, R.id.user_header_img, "field 'userHeaderImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'nickNameView'");
    target.nickNameView = (TextView) finder.castView(view, R.id.tv_nickname, "field 'nickNameView'");
    view = (View) finder.findRequiredView(source, R.id.ly_km, "field 'lyKm' and method 'onClick'");
    target.lyKm = (LinearLayout) finder.castView(view, R.id.ly_km, "field 'lyKm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_right_km, "field 'txtRightKm'");
    target.txtRightKm = (TextView) finder.castView(view, R.id.txt_right_km, "field 'txtRightKm'");
    view = (View) finder.findRequiredView(source, R.id.txt_right_dq, "field 'txtRightDq'");
    target.txtRightDq = (TextView) finder.castView(view, R.id.txt_right_dq, "field 'txtRightDq'");
    view = (View) finder.findRequiredView(source, R.id.ly_dq, "field 'lyDq' and method 'onClick'");
    target.lyDq = (LinearLayout) finder.castView(view, R.id.ly_dq, "field 'lyDq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_right_gknf, "field 'gaoKaoYears'");
    target.gaoKaoYears = (TextView) finder.castView(view, R.id.txt_right_gknf, "field 'gaoKaoYears'");
    view = (View) finder.findRequiredView(source, R.id.tv_change_area_arrow, "field 'tv_change_area_arrow'");
    target.tv_change_area_arrow = (ImageView) finder.castView(view, R.id.tv_change_area_arrow, "field 'tv_change_area_arrow'");
    view = (View) finder.findRequiredView(source, R.id.ly_phone, "field 'ly_phone' and method 'onClick'");
    target.ly_phone = (LinearLayout) finder.castView(view, R.id.ly_phone, "field 'ly_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five rows are looked up only so they can receive a click listener. None of them is
    // stored on the target, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.ly_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_avator, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each of the fourteen fields that bind assigned. The views themselves, and the listeners
   * attached to them, are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.userHeaderImg = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.nickNameView = null;
    target.lyKm = null;
    target.txtRightKm = null;
    target.txtRightDq = null;
    target.lyDq = null;
    target.gaoKaoYears = null;
    target.tv_change_area_arrow = null;
    target.ly_phone = null;
  }
}
