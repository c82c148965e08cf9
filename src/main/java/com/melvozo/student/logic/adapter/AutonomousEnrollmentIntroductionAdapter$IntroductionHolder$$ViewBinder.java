/*
 * Fills the five IntroductionHolder fields from the source: rootLayout, titleView from tv_title,
 * descView from tv_desc, moreView from tv_more and emptyView from empty_view. Each view is cast to
 * its field's type. unbind sets all five fields back to null. Every lookup is required, so the
 * introduction layout must define all five ids, including the tv_desc and empty_view ids that the
 * child layout also uses.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class AutonomousEnrollmentIntroductionAdapter$IntroductionHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.AutonomousEnrollmentIntroductionAdapter.IntroductionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.tv_desc, "field 'descView'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'moreView'");
    target.moreView = finder.castView(view, R.id.tv_more, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.titleView = null;
    target.descView = null;
    target.moreView = null;
    target.emptyView = null;
  }
}
