/*
 * Fills the four GroupHolder fields from the source: lineView from line, titleView from tv_title,
 * arrowView from iv_arrow and rootView from rl_about. Each view is cast to the field's declared
 * type. unbind clears the same four fields. Every lookup is required, so a group layout lacking
 * any of these ids fails at bind time, with the field description passed in.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class AutonomousEnrollmentIntroductionAdapter$GroupHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.AutonomousEnrollmentIntroductionAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'lineView'");
    target.lineView = finder.castView(view, R.id.line, "field 'lineView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.iv_arrow, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rl_about, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.lineView = null;
    target.titleView = null;
    target.arrowView = null;
    target.rootView = null;
  }
}
