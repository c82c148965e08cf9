/*
 * Connects the five view fields of LiveInviteView.ViewHolder to views in a row layout by resource
 * id, and clears them again on unbind.
 */
package com.melvozo.student.common.rong.view;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class LiveInviteView$ViewHolder$$ViewBinder<T extends LiveInviteView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
  }

  @Override
  public void unbind(T target) {
    target.image1 = null;
    target.text1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
  }
}
