/*
 * Binds the views of VolunteDetailActivity's layout to its fields and wires its onClick handler,
 * using ButterKnife's Finder on the given source. bind must run before the activity touches any
 * bound field. unbind nulls the same fields afterwards.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class VolunteDetailActivity$$ViewBinder<T extends VolunteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.volunte_detail_name, "field 'volunteerNameView'");
    target.volunteerNameView = finder.castView(view, R.id.volunte_detail_name, "field 'volunteerNameView'");
    view = finder.findRequiredView(source, R.id.volunte_detail_achievement, "field 'achievementView'");
    target.achievementView = finder.castView(view, R.id.volunte_detail_achievement, "field 'achievementView'");
    view = finder.findRequiredView(source, R.id.volunte_detail_remarks, "field 'remarksView'");
    target.remarksView = finder.castView(view, R.id.volunte_detail_remarks, "field 'remarksView'");
    view = finder.findRequiredView(source, R.id.volunte_detail_update, "field 'updateView'");
    target.updateView = finder.castView(view, R.id.volunte_detail_update, "field 'updateView'");
    view = finder.findRequiredView(source, R.id.expandable_lv, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandable_lv, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    // text1 is both stored in a field and wired to onClick, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header back container is only wired for clicks and has no field, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All ten bound fields are cleared, but the click listeners stay attached to their views.
    target.msv = null;
    target.titleView = null;
    target.rightView = null;
    target.volunteerNameView = null;
    target.achievementView = null;
    target.remarksView = null;
    target.updateView = null;
    target.expandableListView = null;
    target.scrollView = null;
    target.text1 = null;
  }
}
