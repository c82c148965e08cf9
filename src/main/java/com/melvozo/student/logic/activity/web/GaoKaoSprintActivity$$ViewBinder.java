/*
 * Binds the sprint web screen's views into the activity's fields and attaches click listeners to
 * the back and share header containers. Each lookup goes through findRequiredView, so the layout
 * must contain every listed id for bind to succeed. unbind clears only the view fields; the share
 * container is never stored in a field.
 */
package com.melvozo.student.logic.activity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class GaoKaoSprintActivity$$ViewBinder<T extends GaoKaoSprintActivity> implements ButterKnife.ViewBinder<T> {
  public GaoKaoSprintActivity$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.videoview = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.video_view, "field 'videoview'"), R.id.video_view, "field 'videoview'");
    target.ll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.video_webview_ll, "field 'll'"), R.id.video_webview_ll, "field 'll'");
    target.finish = (View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'finish' and method 'onClick'");
    // The listener gets this binder and the target, so it can reach the activity's members once a
    // click arrives.
    target.finish.setOnClickListener(new GaoKaoSprintBackClickListener(this, target));
    target.title_tv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field 'title_tv'"), R.id.headbar_title, "field 'title_tv'");
    target.back = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.headbar_left_text, "field 'back'"), R.id.headbar_left_text, "field 'back'");
    target.topbar = (View)finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    ((View)finder.findRequiredView(source, R.id.headbar_right_container, "method 'onClick'")).setOnClickListener(new GaoKaoSprintShareClickListener(this, target));
  }

  /**
   * Drops the view references so the activity no longer holds its layout views once unbound.
   */
  public void unbind(T target) {
    target.videoview = null;
    target.ll = null;
    target.finish = null;
    target.title_tv = null;
    target.back = null;
    target.topbar = null;
  }
}
