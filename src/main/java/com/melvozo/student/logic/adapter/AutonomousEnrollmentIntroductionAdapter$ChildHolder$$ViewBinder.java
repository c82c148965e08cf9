/*
 * Connects the ChildHolder's descView and emptyView fields to the views with ids tv_desc and
 * empty_view in the source, casting each to its field's type. unbind sets both fields back to
 * null. Each lookup is required, so the child layout must contain both ids or bind fails with the
 * field name given.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class AutonomousEnrollmentIntroductionAdapter$ChildHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.AutonomousEnrollmentIntroductionAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.tv_desc, "field 'descView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.descView = null;
    target.emptyView = null;
  }
}
