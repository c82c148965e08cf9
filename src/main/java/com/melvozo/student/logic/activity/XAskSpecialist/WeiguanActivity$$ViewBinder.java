/*
 * Binds WeiguanActivity's title, two images, text views, msv and stu_summary by id, and routes
 * three taps to the activity's onViewClicked: text10, text and the header back container. All
 * three share one handler, which gets only the tapped view and so must tell them apart by its id.
 * unbind clears the sixteen stored fields.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class WeiguanActivity$$ViewBinder<T extends WeiguanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named headbarTitle although the id is headbar_title; the quoted text names the
    // field in the error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    // text10 is both a field and a click source. It is bound before text7 and text8, which does
    // not matter because each lookup is independent.
    view = finder.findRequiredView(source, R.id.text10, "field 'text10' and method 'onViewClicked'");
    target.text10 = finder.castView(view, R.id.text10, "field 'text10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    // The view with id R.id.text is the second clickable text; its tap also goes to onViewClicked.
    view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text11, "field 'text11'");
    target.text11 = finder.castView(view, R.id.text11, "field 'text11'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.stu_summary, "field 'stu_summary'");
    target.stu_summary = finder.castView(view, R.id.stu_summary, "field 'stu_summary'");
    // The back container is only wired for clicks and is not kept in a field.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets each stored field to null, so the activity holds no views after unbinding; the
    // listeners stay on the views.
    target.headbarTitle = null;
    target.image1 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.image2 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text10 = null;
    target.text7 = null;
    target.text8 = null;
    target.text = null;
    target.text11 = null;
    target.msv = null;
    target.stu_summary = null;
  }
}
