/*
 * Binds eight fields of MobileConsultActivity, from the header texts to two list views and a top
 * image, and sends clicks on five views to one onClick that receives the clicked view. Four of
 * those five, the two header containers and the benke and zhuanke views, get no field, so onClick
 * must tell them apart by id. All twelve lookups are required, so the layout must contain every id
 * or bind throws.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MobileConsultActivity$$ViewBinder<T extends MobileConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.headbar_title, "field 'titleView'");
    // headbar_right_text is stored as rightView; it is a different view from
    // headbar_right_btn_container, which is wired for clicks further down.
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.headbar_right_text, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.mob_consult_refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.mob_consult_refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
    target.msv = finder.castView(view, R.id.msv, "field 'msv'");
    view = finder.findRequiredView(source, R.id.mob_consult_img, "field 'topImageView'");
    target.topImageView = finder.castView(view, R.id.mob_consult_img, "field 'topImageView'");
    // The two list views have distinct ids; if both share a type, swapping the ids would bind each
    // list to the other field without any error.
    view = finder.findRequiredView(source, R.id.mob_consult_hotcollege_listview, "field 'hotcollegeListView'");
    target.hotcollegeListView = finder.castView(view, R.id.mob_consult_hotcollege_listview, "field 'hotcollegeListView'");
    view = finder.findRequiredView(source, R.id.mob_consult_teacher_listview, "field 'teacherListView'");
    target.teacherListView = finder.castView(view, R.id.mob_consult_teacher_listview, "field 'teacherListView'");
    // showAllView is both a field and a click source, so the found view is cast and then wired.
    view = finder.findRequiredView(source, R.id.mob_consult_showall, "field 'showAllView' and method 'onClick'");
    target.showAllView = finder.castView(view, R.id.mob_consult_showall, "field 'showAllView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The header containers, like the benke and zhuanke views below, reach the activity only as
    // the argument to onClick.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mob_consult_benke, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mob_consult_zhuanke, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the eight fields set in bind; all five click listeners remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.rightView = null;
    target.refreshLayout = null;
    target.msv = null;
    target.topImageView = null;
    target.hotcollegeListView = null;
    target.teacherListView = null;
    target.showAllView = null;
  }
}
