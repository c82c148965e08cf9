/*
 * Binds twelve view fields of WriteHBBActivity and routes clicks on ten views, among them the
 * header containers, the image and video pickers and the face, topic and follow choices, to its
 * single onViewClicked. onViewClicked receives the clicked view, so it must tell these ten apart
 * by id. Every lookup is required, so the layout must hold all of these ids or bind throws. unbind
 * clears the fields only.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class WriteHBBActivity$$ViewBinder<T extends WriteHBBActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.images_hint, "field 'imagesHint'");
    target.imagesHint = finder.castView(view, R.id.images_hint, "field 'imagesHint'");
    view = finder.findRequiredView(source, R.id.images_recyclerview, "field 'imagesRecyclerview'");
    target.imagesRecyclerview = finder.castView(view, R.id.images_recyclerview, "field 'imagesRecyclerview'");
    // image_add is both the imageAdd field and a click source; the one found view is cast and then
    // wired.
    view = finder.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = finder.castView(view, R.id.image_add, "field 'imageAdd'");
    // ButterKnife's debounce flag is shared by all debounced listeners and is reset on the next
    // posted frame, so a second tap on any of these buttons in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field names differ from ids here (soical_topic feeds topicFlowLayout, gridview feeds
    // faceGridView), so renaming an id means changing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.soical_topic, "field 'topicFlowLayout'");
    target.topicFlowLayout = finder.castView(view, R.id.soical_topic, "field 'topicFlowLayout'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'faceGridView'");
    target.faceGridView = finder.castView(view, R.id.gridview, "field 'faceGridView'");
    // soical_choice is kept as soicalView and also sends its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.soical_choice, "field 'soicalView' and method 'onViewClicked'");
    target.soicalView = finder.castView(view, R.id.soical_choice, "field 'soicalView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbarRightText'");
    target.headbarRightText = finder.castView(view, R.id.headbar_right_text, "field 'headbarRightText'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.num_hint, "field 'numHint'");
    target.numHint = finder.castView(view, R.id.num_hint, "field 'numHint'");
    // video_start is stored as videoRel and is clickable; video_img, found next, only fills
    // videoImg and gets no listener here.
    view = finder.findRequiredView(source, R.id.video_start, "field 'videoRel' and method 'onViewClicked'");
    target.videoRel = finder.castView(view, R.id.video_start, "field 'videoRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = finder.castView(view, R.id.video_img, "field 'videoImg'");
    // From here on the views get listeners but no fields, so the activity reaches them only
    // through the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.faces_choice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.topic_choice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_choice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_choice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_choice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the same twelve fields that bind sets; the ten listeners stay on their views, and a
   * field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.editText = null;
    target.imagesHint = null;
    target.imagesRecyclerview = null;
    target.imageAdd = null;
    target.topicFlowLayout = null;
    target.faceGridView = null;
    target.soicalView = null;
    target.headbarRightText = null;
    target.headbarTitle = null;
    target.numHint = null;
    target.videoRel = null;
    target.videoImg = null;
  }
}
