/*
 * Connects the views of a CollegeResultActivity layout to its fields and sends clicks to its
 * onClick. bind finds each required view by id in source, casts it into the matching target field,
 * and puts debouncing click listeners on ll_more and the left header button. unbind sets the four
 * fields back to null. bind can only succeed once the layout holding these ids exists, because
 * findRequiredView fails when a required id is absent.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CollegeResultActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ll_more is both stored in a field and given a click listener. The quoted description is only
    // used in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    // The left header button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the fields. The listeners attached in bind stay on the views.
    target.ll_more = null;
    target.headbar_right_container = null;
    target.listview = null;
    target.emptyLayout = null;
  }
}
