/*
 * Connects ShareActivity to its layout. bind finds each required view by id in the source, casts
 * the image and title views into the activity's fields, and gives the three share icons and the
 * header's left container click listeners. Each listener forwards the tapped view to the
 * activity's single click method. unbind clears the four view fields, so they are usable only
 * between bind and unbind.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_share_sina, "field 'iv_share_sina' and method 'click'");
    target.iv_share_sina = finder.castView(view, R.id.iv_share_sina, "field 'iv_share_sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'iv_share_wechat' and method 'click'");
    target.iv_share_wechat = finder.castView(view, R.id.iv_share_wechat, "field 'iv_share_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_wechat_favorite, "field 'iv_share_wechat_favorite' and method 'click'");
    target.iv_share_wechat_favorite = finder.castView(view, R.id.iv_share_wechat_favorite, "field 'iv_share_wechat_favorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    target.headerbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headerbar_title'"), R.id.headbar_title, "field 'headerbar_title'");
    // This container is wired for clicks but not stored in a field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_share_sina = null;
    target.iv_share_wechat = null;
    target.iv_share_wechat_favorite = null;
    target.headerbar_title = null;
  }
}
