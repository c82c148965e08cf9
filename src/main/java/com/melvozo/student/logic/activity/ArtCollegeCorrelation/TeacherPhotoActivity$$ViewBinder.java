/*
 * Binds TeacherPhotoActivity's four view fields by id, casting each to its declared type. Clicks
 * on the header's left container go to target.onClick through a debounced listener. bind must run
 * before initData reads these fields. unbind sets the four fields back to null, while the click
 * listener stays on its view.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class TeacherPhotoActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.TeacherPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headbar_right_container = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'"), R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_title = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
    // If the view with this id is not a TestGallery, castView fails with an error naming field
    // 'gallery'.
    target.gallery = finder.<TestGallery>castView(finder.<View>findRequiredView(source, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'");
    target.empty = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    View view;
    // Only a click is bound for this id; no field holds the view.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_right_container = null;
    target.headbar_title = null;
    target.gallery = null;
    target.empty = null;
  }
}
