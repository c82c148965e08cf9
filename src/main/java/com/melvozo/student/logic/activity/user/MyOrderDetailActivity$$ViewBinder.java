/*
 * Copies the order detail screen's views into the activity's fields and wires its tap handlers,
 * and unbind clears those fields again. bind looks up each id in the source with findRequiredView,
 * which fails with the given description when the id is absent, then casts the view to the field's
 * declared type. Five text views send taps to onViewClicked(View), and the header's back container
 * sends taps to the no-argument onViewClicked. Every listener is a DebouncingOnClickListener.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    // The description names both the field and the handler method, so a failure message for this
    // id covers both bindings.
    view = finder.findRequiredView(source, R.id.text5, "field 'text5' and method 'onViewClicked'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    // ButterKnife's debouncing listener ignores a repeated tap that arrives before it has
    // re-enabled itself, so a quick double tap yields one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The tapped view is passed on so the activity can switch on its id; text6, text11, text12
        // and text13 share this same handler.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text6, "field 'text6' and method 'onViewClicked'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    view = finder.findRequiredView(source, R.id.text10, "field 'text10'");
    target.text10 = finder.castView(view, R.id.text10, "field 'text10'");
    view = finder.findRequiredView(source, R.id.text11, "field 'text11' and method 'onViewClicked'");
    target.text11 = finder.castView(view, R.id.text11, "field 'text11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text12, "field 'text12' and method 'onViewClicked'");
    target.text12 = finder.castView(view, R.id.text12, "field 'text12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text13, "field 'text13' and method 'onViewClicked'");
    target.text13 = finder.castView(view, R.id.text13, "field 'text13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.price2, "field 'price2'");
    target.price2 = finder.castView(view, R.id.price2, "field 'price2'");
    view = finder.findRequiredView(source, R.id.fr_price2, "field 'fr_price2'");
    target.fr_price2 = finder.castView(view, R.id.fr_price2, "field 'fr_price2'");
    // This id is bound only for its click, with no field, which is why unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // This calls the no-argument overload, which the activity uses to close the screen.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls each of the twenty fields that bind assigned; the click listeners set on the views are
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.image1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text10 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.ratingBar = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.price1 = null;
    target.price2 = null;
    target.fr_price2 = null;
  }
}
