/*
 * Wires QueryZhuanYeOtherActivity to its layout. Each required id is looked up and cast into the
 * matching field. Both header containers get debounced listeners that call modeSwitch. unbind
 * nulls the five fields again but leaves the listeners on their views, and bind must run before
 * the activity touches any of these fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class QueryZhuanYeOtherActivity$$ViewBinder<T extends QueryZhuanYeOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when the id is absent; the quoted text only names the member
    // in that error.
    view = finder.findRequiredView(source, R.id.zhuanye_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.zhuanye_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'expandableListView'");
    // The listview id is cast to whatever type the expandableListView field declares, and a
    // mismatch fails in castView.
    target.expandableListView = finder.castView(view, R.id.listview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
    // Both containers call the same modeSwitch, so that method must tell left from right by the
    // view it receives.
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'modeSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modeSwitch(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.emptyLayout = null;
    target.titleView = null;
    target.rightView = null;
    target.expandableListView = null;
  }
}
