/*
 * Connects DocAchieveActivity to its layout through ButterKnife. bind finds thirty-three views by
 * id, checks each one's type and stores it in an activity field. It then gives six views, text1 to
 * text4, empty_gk and the left header container, a debounced listener that calls the activity's
 * single onViewClicked with the tapped view. unbind sets the same thirty-three fields to null.
 * Some fields are named differently from their ids, such as headbar_title to headbarTitle,
 * edit_sub_1 to editSub1 and scrollview to scrollView, so a rename on either side has to be
 * carried to the other.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class DocAchieveActivity$$ViewBinder<T extends DocAchieveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws at bind with this text in the message, and a wrong view class fails in
    // castView, so the layout must hold each of these views with a matching class.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
    target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
    view = finder.findRequiredView(source, R.id.edit1, "field 'edit1'");
    target.edit1 = finder.castView(view, R.id.edit1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.edit2, "field 'edit2'");
    target.edit2 = finder.castView(view, R.id.edit2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.edit3, "field 'edit3'");
    target.edit3 = finder.castView(view, R.id.edit3, "field 'edit3'");
    view = finder.findRequiredView(source, R.id.edit4, "field 'edit4'");
    target.edit4 = finder.castView(view, R.id.edit4, "field 'edit4'");
    // editSub1 to editSub9 form one run of nine fields, tied to the ids edit_sub_1 to edit_sub_9.
    view = finder.findRequiredView(source, R.id.edit_sub_1, "field 'editSub1'");
    target.editSub1 = finder.castView(view, R.id.edit_sub_1, "field 'editSub1'");
    view = finder.findRequiredView(source, R.id.edit_sub_2, "field 'editSub2'");
    target.editSub2 = finder.castView(view, R.id.edit_sub_2, "field 'editSub2'");
    view = finder.findRequiredView(source, R.id.edit_sub_3, "field 'editSub3'");
    target.editSub3 = finder.castView(view, R.id.edit_sub_3, "field 'editSub3'");
    view = finder.findRequiredView(source, R.id.edit_sub_4, "field 'editSub4'");
    target.editSub4 = finder.castView(view, R.id.edit_sub_4, "field 'editSub4'");
    view = finder.findRequiredView(source, R.id.edit_sub_5, "field 'editSub5'");
    target.editSub5 = finder.castView(view, R.id.edit_sub_5, "field 'editSub5'");
    view = finder.findRequiredView(source, R.id.edit_sub_6, "field 'editSub6'");
    target.editSub6 = finder.castView(view, R.id.edit_sub_6, "field 'editSub6'");
    view = finder.findRequiredView(source, R.id.edit_sub_7, "field 'editSub7'");
    target.editSub7 = finder.castView(view, R.id.edit_sub_7, "field 'editSub7'");
    view = finder.findRequiredView(source, R.id.edit_sub_8, "field 'editSub8'");
    target.editSub8 = finder.castView(view, R.id.edit_sub_8, "field 'editSub8'");
    view = finder.findRequiredView(source, R.id.edit_sub_9, "field 'editSub9'");
    target.editSub9 = finder.castView(view, R.id.edit_sub_9, "field 'editSub9'");
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    // text3 is both a field and a click target, so the one looked-up view is cast into the field
    // first and then given its listener.
    view = finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    // All six listeners call the same onViewClicked, passing the tapped view itself, which is the
    // only thing that differs between the six calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // empty_gk is bound the same way as text3: it is stored in a field, and its click goes to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.empty_gk, "field 'emptyGk' and method 'onViewClicked'");
    target.emptyGk = finder.castView(view, R.id.empty_gk, "field 'emptyGk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // edit5 to edit7 come after the click targets but are plain fields, like edit1 to edit4.
    view = finder.findRequiredView(source, R.id.edit5, "field 'edit5'");
    target.edit5 = finder.castView(view, R.id.edit5, "field 'edit5'");
    view = finder.findRequiredView(source, R.id.edit6, "field 'edit6'");
    target.edit6 = finder.castView(view, R.id.edit6, "field 'edit6'");
    view = finder.findRequiredView(source, R.id.edit7, "field 'edit7'");
    target.edit7 = finder.castView(view, R.id.edit7, "field 'edit7'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewFlipper1 is followed by a second run of nine fields, editSub21 to editSub29, tied to
    // edit_sub_21 to edit_sub_29.
    view = finder.findRequiredView(source, R.id.view_flipper1, "field 'viewFlipper1'");
    target.viewFlipper1 = finder.castView(view, R.id.view_flipper1, "field 'viewFlipper1'");
    view = finder.findRequiredView(source, R.id.edit_sub_21, "field 'editSub21'");
    target.editSub21 = finder.castView(view, R.id.edit_sub_21, "field 'editSub21'");
    view = finder.findRequiredView(source, R.id.edit_sub_22, "field 'editSub22'");
    target.editSub22 = finder.castView(view, R.id.edit_sub_22, "field 'editSub22'");
    view = finder.findRequiredView(source, R.id.edit_sub_23, "field 'editSub23'");
    target.editSub23 = finder.castView(view, R.id.edit_sub_23, "field 'editSub23'");
    view = finder.findRequiredView(source, R.id.edit_sub_24, "field 'editSub24'");
    target.editSub24 = finder.castView(view, R.id.edit_sub_24, "field 'editSub24'");
    view = finder.findRequiredView(source, R.id.edit_sub_25, "field 'editSub25'");
    target.editSub25 = finder.castView(view, R.id.edit_sub_25, "field 'editSub25'");
    view = finder.findRequiredView(source, R.id.edit_sub_26, "field 'editSub26'");
    target.editSub26 = finder.castView(view, R.id.edit_sub_26, "field 'editSub26'");
    view = finder.findRequiredView(source, R.id.edit_sub_27, "field 'editSub27'");
    target.editSub27 = finder.castView(view, R.id.edit_sub_27, "field 'editSub27'");
    view = finder.findRequiredView(source, R.id.edit_sub_28, "field 'editSub28'");
    target.editSub28 = finder.castView(view, R.id.edit_sub_28, "field 'editSub28'");
    view = finder.findRequiredView(source, R.id.edit_sub_29, "field 'editSub29'");
    target.editSub29 = finder.castView(view, R.id.edit_sub_29, "field 'editSub29'");
    view = finder.findRequiredView(source, R.id.layout_gk, "field 'layoutGk'");
    target.layoutGk = finder.castView(view, R.id.layout_gk, "field 'layoutGk'");
    // The id is all lower case while the field is scrollView; the description text uses the field
    // name.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    // The header container, text2 and text1 get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears all thirty-three fields so the activity no longer holds the views; the six click
   * listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.headbarTitle = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.editSub1 = null;
    target.editSub2 = null;
    target.editSub3 = null;
    target.editSub4 = null;
    target.editSub5 = null;
    target.editSub6 = null;
    target.editSub7 = null;
    target.editSub8 = null;
    target.editSub9 = null;
    target.viewFlipper = null;
    target.text3 = null;
    target.emptyGk = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit7 = null;
    target.text4 = null;
    target.viewFlipper1 = null;
    target.editSub21 = null;
    target.editSub22 = null;
    target.editSub23 = null;
    target.editSub24 = null;
    target.editSub25 = null;
    target.editSub26 = null;
    target.editSub27 = null;
    target.editSub28 = null;
    target.editSub29 = null;
    target.layoutGk = null;
    target.scrollView = null;
  }
}
