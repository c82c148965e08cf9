package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Connects ApplyListActivity to its layout through ButterKnife. bind looks up four views by id,
 * casts each into a field of the activity, and routes taps on the left header container to the
 * activity's onClick; unbind clears those four fields.
 */
public class ApplyListActivity$$ViewBinder<T extends ApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field text given here; castView
    // then checks that the view's class fits the field.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_null, "field 'search_null'");
    target.search_null = finder.castView(view, R.id.search_null, "field 'search_null'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // The debouncing listener ignores a click that arrives right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.listView = null;
    target.search_null = null;
    target.headbar_right_container = null;
  }
}
