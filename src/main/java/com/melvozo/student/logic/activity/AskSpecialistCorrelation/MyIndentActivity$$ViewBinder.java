/*
 * Binds MyIndentActivity's views to its fields by resource id and routes taps on ll_more and on
 * the header back container to the activity's onClick. unbind clears the fields again. bind must
 * run once the layout is in place, since every lookup is required.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MyIndentActivity$$ViewBinder<T extends MyIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.data_num, "field 'data_num'");
    target.data_num = finder.castView(view, R.id.data_num, "field 'data_num'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first has been
    // handled, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    // Here the field name differs from the id: refreshLayout is found under R.id.refresh, and
    // view0 below is found under R.id.view.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_null, "field 'search_null'");
    target.search_null = finder.castView(view, R.id.search_null, "field 'search_null'");
    view = finder.findRequiredView(source, R.id.view, "field 'view0'");
    target.view0 = finder.castView(view, R.id.view, "field 'view0'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    // The back container only gets a listener and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the nine bound fields but leaves the click listeners on their views.
    target.headbar_title = null;
    target.data_num = null;
    target.ll_more = null;
    target.relativeLayout = null;
    target.refreshLayout = null;
    target.listView = null;
    target.search_null = null;
    target.view0 = null;
    target.msv = null;
  }
}
