package com.melvozo.student.logic.activity.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_webview, "field 'videowebview'");
    target.videowebview = finder.castView(view, R.id.notice_webview, "field 'videowebview'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'modeSwitch'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.school_image, "field 'schoolImageView'");
    target.schoolImageView = finder.castView(view, R.id.school_image, "field 'schoolImageView'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolNameView'");
    target.schoolNameView = finder.castView(view, R.id.school_name, "field 'schoolNameView'");
    view = finder.findRequiredView(source, R.id.school_header, "field 'schoolHeader'");
    target.schoolHeader = finder.castView(view, R.id.school_header, "field 'schoolHeader'");
    view = finder.findRequiredView(source, R.id.school_control, "field 'schoolLayout'");
    target.schoolLayout = finder.castView(view, R.id.school_control, "field 'schoolLayout'");
    view = finder.findRequiredView(source, R.id.school_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.school_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.school_is_reg, "field 'isRegView'");
    target.isRegView = finder.castView(view, R.id.school_is_reg, "field 'isRegView'");
    view = finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolTagView'");
    target.schoolTagView = finder.castView(view, R.id.school_list_tag, "field 'schoolTagView'");
    view = finder.findRequiredView(source, R.id.school_item_layout, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.school_item_enroll, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.school_item_consultation, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.videowebview = null;
    target.headbar_right_container = null;
    target.schoolImageView = null;
    target.schoolNameView = null;
    target.schoolHeader = null;
    target.schoolLayout = null;
    target.addressView = null;
    target.isRegView = null;
    target.schoolTagView = null;
  }
}
