/*
 * Connects the fragment's empty_majorlist field to the view with that id. bind looks the view up
 * as required and casts it to TextView, and unbind sets the field back to null.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class AutonomousEnrollmentMajorFragment$$ViewBinder<T extends AutonomousEnrollmentMajorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_majorlist, "field 'empty_majorlist'");
    target.empty_majorlist = finder.castView(view, R.id.empty_majorlist, "field 'empty_majorlist'");
  }

  @Override public void unbind(T target) {
    target.empty_majorlist = null;
  }
}
