/*
 * Binds the fragment's empty-state layout and auto-loading list to their views by id, failing when
 * either view is missing, and clears both fields in unbind so the fragment holds no views after
 * teardown.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class LxMajorSchoolFragment$$ViewBinder<T extends LxMajorSchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.emptyLayout = null;
    target.listView = null;
  }
}
