/*
 * Wires SocialFragment to its layout through ButterKnife. bind looks up four required views, casts
 * them into the fragment's annotated fields, and attaches click listeners to four ids: the avatar,
 * both header containers and the fab. All of them call onViewClicked, which branches on the view
 * id. unbind clears the four field references so they do not outlive the view.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class SocialFragment$$ViewBinder<T extends SocialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when the id is absent from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.user_header_img, "field 'userHeaderImg' and method 'onViewClicked'");
    target.userHeaderImg = (RoundedImageView) finder.castView(view, R.id.user_header_img, "field 'userHeaderImg'");
    // DebouncingOnClickListener drops extra clicks that arrive right after one has been handled,
    // so double taps do not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.social_radiogroup, "field 'radioGroup'"), R.id.social_radiogroup, "field 'radioGroup'");
    target.articleButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.social_article, "field 'articleButton'"), R.id.social_article, "field 'articleButton'");
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.social_container, "field 'frameLayout'"), R.id.social_container, "field 'frameLayout'");
    // The header containers get only a listener and no field, because the fragment declares no
    // field for them.
    view = (View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners stay on the views, which are discarded with the view.
    target.userHeaderImg = null;
    target.radioGroup = null;
    target.articleButton = null;
    target.frameLayout = null;
  }
}
