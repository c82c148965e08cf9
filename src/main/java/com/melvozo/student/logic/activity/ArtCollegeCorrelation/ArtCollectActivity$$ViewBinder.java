/*
 * Connects an ArtCollectActivity's views to its fields and back again. bind looks up each required
 * view by resource id through the Finder and casts it into the matching target field. It also
 * attaches a debouncing click listener on the left header container that forwards to
 * target.onClick. unbind nulls the same seven fields so the activity stops holding those views.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ArtCollectActivity$$ViewBinder<T extends ArtCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message; castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
    target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    // The radioGroup id is bound to the field rg, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'rg'");
    target.rg = finder.castView(view, R.id.radioGroup, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_artCollege, "field 'rb_artCollege'");
    target.rb_artCollege = finder.castView(view, R.id.rb_artCollege, "field 'rb_artCollege'");
    view = finder.findRequiredView(source, R.id.rb_artNews, "field 'rb_artNews'");
    target.rb_artNews = finder.castView(view, R.id.rb_artNews, "field 'rb_artNews'");
    // The description names a method rather than a field because this view is only looked up to
    // receive a listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headbar_left_text = null;
    target.listView = null;
    target.headbar_right_container = null;
    target.empty_view = null;
    target.rg = null;
    target.rb_artCollege = null;
    target.rb_artNews = null;
  }
}
