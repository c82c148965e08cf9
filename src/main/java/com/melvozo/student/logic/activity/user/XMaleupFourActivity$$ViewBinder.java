/*
 * Binds the activity's fields and click handlers to the views of its inflated layout. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. For
 * clickable views it also attaches a debounced listener. btn_result, tv1 and the header's left
 * button forward to onViewClicked. ctv1 to ctv6 forward to onClick. unbind clears the same fields
 * so the activity stops holding the views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import com.melvozo.student.R;

public class XMaleupFourActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.user.XMaleupFourActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted description if the id
   * is absent. Every id listed here must therefore exist in the layout the activity inflates, or
   * binding fails on the first missing one.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is stored only; it gets no listener.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // btn_result and tv1 both route to the same onViewClicked, which tells them apart by view id.
    // Any new id sent there needs a matching case in that switch.
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onViewClicked'");
    target.btn_result = finder.castView(view, R.id.btn_result, "field 'btn_result'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls the target once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // All six checked views share onClick, which branches on the id and on the current checked
    // state.
    view = finder.findRequiredView(source, R.id.ctv1, "field 'ctv1' and method 'onClick'");
    target.ctv1 = finder.castView(view, R.id.ctv1, "field 'ctv1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv2, "field 'ctv2' and method 'onClick'");
    target.ctv2 = finder.castView(view, R.id.ctv2, "field 'ctv2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv3, "field 'ctv3' and method 'onClick'");
    target.ctv3 = finder.castView(view, R.id.ctv3, "field 'ctv3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv4, "field 'ctv4' and method 'onClick'");
    target.ctv4 = finder.castView(view, R.id.ctv4, "field 'ctv4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv5, "field 'ctv5' and method 'onClick'");
    target.ctv5 = finder.castView(view, R.id.ctv5, "field 'ctv5'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv6, "field 'ctv6' and method 'onClick'");
    target.ctv6 = finder.castView(view, R.id.ctv6, "field 'ctv6'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The img and imgs views are only stored for the activity to update later; none of them is
    // clickable through this binder.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    target.img5 = finder.castView(view, R.id.img5, "field 'img5'");
    view = finder.findRequiredView(source, R.id.img6, "field 'img6'");
    target.img6 = finder.castView(view, R.id.img6, "field 'img6'");
    view = finder.findRequiredView(source, R.id.imgs1, "field 'imgs1'");
    target.imgs1 = finder.castView(view, R.id.imgs1, "field 'imgs1'");
    view = finder.findRequiredView(source, R.id.imgs2, "field 'imgs2'");
    target.imgs2 = finder.castView(view, R.id.imgs2, "field 'imgs2'");
    view = finder.findRequiredView(source, R.id.imgs3, "field 'imgs3'");
    target.imgs3 = finder.castView(view, R.id.imgs3, "field 'imgs3'");
    view = finder.findRequiredView(source, R.id.imgs4, "field 'imgs4'");
    target.imgs4 = finder.castView(view, R.id.imgs4, "field 'imgs4'");
    view = finder.findRequiredView(source, R.id.imgs5, "field 'imgs5'");
    target.imgs5 = finder.castView(view, R.id.imgs5, "field 'imgs5'");
    view = finder.findRequiredView(source, R.id.imgs6, "field 'imgs6'");
    target.imgs6 = finder.castView(view, R.id.imgs6, "field 'imgs6'");
    // The header's left container is looked up only to attach its click handler. No field holds
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls every field that bind assigned. It leaves the listeners on the views, and those
   * listeners still point back to the target.
   */
  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.btn_result = null;
    target.tv1 = null;
    target.ctv1 = null;
    target.ctv2 = null;
    target.ctv3 = null;
    target.ctv4 = null;
    target.ctv5 = null;
    target.ctv6 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.imgs1 = null;
    target.imgs2 = null;
    target.imgs3 = null;
    target.imgs4 = null;
    target.imgs5 = null;
    target.imgs6 = null;
  }
}
