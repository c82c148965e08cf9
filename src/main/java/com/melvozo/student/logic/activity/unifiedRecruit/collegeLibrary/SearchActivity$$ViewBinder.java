/*
 * Connects SearchActivity's annotated fields and its click handler to the views of its layout.
 * bind looks up each required id in source through the Finder, casts the view and stores it in the
 * matching field, then sends clicks on the two header button containers and the clear-history row
 * to target.onClick. unbind nulls the same view fields, so bind has to run before the activity
 * uses them.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

/**
 * A {@link ButterKnife.ViewBinder} to bind Views and methods in the {@link SearchActivity} to their ButterKnife annotations.
 */
@SuppressWarnings("all")
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is missing from source and uses its third
   * argument to name the field or method in the error. castView then converts the view to the
   * field's type and reports the same name if the view has another class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the field that receives the cast view keeps the reference.
    View view;
    view = finder.findRequiredView(source, R.id.search_hot_college_hint, "field 'hintView'");
    target.hintView = (TextView) finder.castView(view, R.id.search_hot_college_hint, "field 'hintView'");
    view = finder.findRequiredView(source, R.id.search_hot_college_layout, "field 'hotCollegeLayout'");
    target.hotCollegeLayout = (LinearLayout) finder.castView(view, R.id.search_hot_college_layout, "field 'hotCollegeLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'editText'");
    target.editText = (ClearEditText) finder.castView(view, R.id.et_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'rightTextView'");
    target.rightTextView = (TextView) finder.castView(view, R.id.headbar_right_text, "field 'rightTextView'");
    view = finder.findRequiredView(source, R.id.headbar_right_img, "field 'rightImageView'");
    target.rightImageView = (ImageView) finder.castView(view, R.id.headbar_right_img, "field 'rightImageView'");
    view = finder.findRequiredView(source, R.id.search_radiogroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.search_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.search_refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = (AutoSwipeRefreshLayout) finder.castView(view, R.id.search_refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.search_listview, "field 'hotCollegeListView'");
    target.hotCollegeListView = (AutoLoadListView) finder.castView(view, R.id.search_listview, "field 'hotCollegeListView'");
    view = finder.findRequiredView(source, R.id.search_history_layout, "field 'historyLayout'");
    target.historyLayout = (LinearLayout) finder.castView(view, R.id.search_history_layout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.history_listview, "field 'historyListView'");
    target.historyListView = (ListView) finder.castView(view, R.id.history_listview, "field 'historyListView'");
    view = finder.findRequiredView(source, R.id.search_school_listview, "field 'schoolListView'");
    target.schoolListView = (AutoLoadListView) finder.castView(view, R.id.search_school_listview, "field 'schoolListView'");
    view = finder.findRequiredView(source, R.id.search_major_listview, "field 'majorListView'");
    target.majorListView = (AutoLoadListView) finder.castView(view, R.id.search_major_listview, "field 'majorListView'");
    view = finder.findRequiredView(source, R.id.search_result_school_listview, "field 'resultSchoolListView'");
    target.resultSchoolListView = (AutoLoadListView) finder.castView(view, R.id.search_result_school_listview, "field 'resultSchoolListView'");
    // The three click bindings share one handler, and target.onClick tells the views apart by
    // their ids.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // DebouncingOnClickListener drops quick repeat clicks before doClick runs, so a fast double
    // tap on the back or search container reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llClear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears only the view fields. The click listeners that bind attached stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.hintView = null;
    target.hotCollegeLayout = null;
    target.editText = null;
    target.rightTextView = null;
    target.rightImageView = null;
    target.radioGroup = null;
    target.refreshLayout = null;
    target.hotCollegeListView = null;
    target.historyLayout = null;
    target.historyListView = null;
    target.schoolListView = null;
    target.majorListView = null;
    target.resultSchoolListView = null;
  }
}
