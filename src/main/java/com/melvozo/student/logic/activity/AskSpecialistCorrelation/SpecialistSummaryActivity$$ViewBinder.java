/*
 * Butter Knife binder for the specialist summary screen. In bind it looks up each required view in
 * source by resource id, casts it into the matching field of the target activity, and attaches
 * debounced click listeners that forward to target.onClick for four ids. unbind nulls the thirteen
 * fields again. Because findRequiredView fails when an id is missing, the layout, this binder and
 * the activity's bound fields must change together.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SpecialistSummaryActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.AskSpecialistCorrelation.SpecialistSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each listener goes on the view from
    // the lookup just before it, so a setOnClickListener call must stay directly after its own
    // findRequiredView.
    View view;
    // The description string only labels the failure raised when the id is absent from the layout
    // or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacher_name = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
    target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
    view = finder.findRequiredView(source, R.id.serve_city, "field 'serve_city'");
    target.serve_city = finder.castView(view, R.id.serve_city, "field 'serve_city'");
    view = finder.findRequiredView(source, R.id.tv_domain, "field 'tv_domain'");
    target.tv_domain = finder.castView(view, R.id.tv_domain, "field 'tv_domain'");
    view = finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'");
    target.teacher_img = finder.castView(view, R.id.teacher_img, "field 'teacher_img'");
    view = finder.findRequiredView(source, R.id.hot_wenti_view, "field 'hot_wenti_view'");
    target.hot_wenti_view = finder.castView(view, R.id.hot_wenti_view, "field 'hot_wenti_view'");
    view = finder.findRequiredView(source, R.id.xianshang_serve, "field 'xianshang_serve'");
    target.xianshang_serve = finder.castView(view, R.id.xianshang_serve, "field 'xianshang_serve'");
    // tv_more is bound both as a field and as a click source, which is why its description names
    // both the field and onClick.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    // Butter Knife's debouncing listener drops rapid repeat taps, so one tap reaches
    // target.onClick at most once; onClick then tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_hot_wenti, "field 'lv_hot_wenti'");
    target.lv_hot_wenti = finder.castView(view, R.id.lv_hot_wenti, "field 'lv_hot_wenti'");
    view = finder.findRequiredView(source, R.id.lv_xianxai, "field 'lv_xianxai'");
    target.lv_xianxai = finder.castView(view, R.id.lv_xianxai, "field 'lv_xianxai'");
    view = finder.findRequiredView(source, R.id.tv_present, "field 'tv_present' and method 'onClick'");
    target.tv_present = finder.castView(view, R.id.tv_present, "field 'tv_present'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xianxai_server, "field 'xianxai_server'");
    target.xianxai_server = finder.castView(view, R.id.xianxai_server, "field 'xianxai_server'");
    // The back container and xianxia_serve are bound for clicks only; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xianxia_serve, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.headbar_title = null;
    target.teacher_name = null;
    target.tv_summary = null;
    target.serve_city = null;
    target.tv_domain = null;
    target.teacher_img = null;
    target.hot_wenti_view = null;
    target.xianshang_serve = null;
    target.tv_more = null;
    target.lv_hot_wenti = null;
    target.lv_xianxai = null;
    target.tv_present = null;
    target.xianxai_server = null;
  }
}
