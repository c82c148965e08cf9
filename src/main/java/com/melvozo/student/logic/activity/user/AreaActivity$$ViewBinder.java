/*
 * Fills the view fields of an AreaActivity and wires its one click handler. bind looks up each
 * required view id in the source, casts it to the field's type and stores it in the target, then
 * puts a click listener on the header's left container that calls modeSwitch. unbind clears the
 * same seven fields. initView reads these fields, so bind has to run before it.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, and for the last view the method, that the view
    // serves.
    view = finder.findRequiredView(source, R.id.clearEditText, "field 'mClearEditText'");
    target.mClearEditText = finder.castView(view, R.id.clearEditText, "field 'mClearEditText'");
    view = finder.findRequiredView(source, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'");
    target.mStickListHeadersListView = finder.castView(view, R.id.stickListHeadersListView, "field 'mStickListHeadersListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.sideBar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
    // Stored without a cast because the field is declared as a plain View.
    target.headbar_left_btn_container = view;
    // ButterKnife's debouncing listener drops a click that arrives right after the previous one
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.modeSwitch(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mClearEditText = null;
    target.mStickListHeadersListView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
  }
}
