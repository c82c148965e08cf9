/*
 * Connects the views of a CollectAbroadCollegeActivity layout to its seven fields and sends clicks
 * on the left header container to onClick. bind looks up each id in source through the finder and
 * casts the view to the field's type. unbind sets the same seven fields back to null and leaves
 * the click listener attached.
 */
package com.melvozo.student.logic.activity.abroad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CollectAbroadCollegeActivity$$ViewBinder<T extends CollectAbroadCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // layout must contain every id here, including both radio buttons.
    view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
    target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    // The radio group is stored under the field name rg even though its id is radioGroup.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'rg'");
    target.rg = finder.castView(view, R.id.radioGroup, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_abroadCollege, "field 'rb_abroadCollege'");
    target.rb_abroadCollege = finder.castView(view, R.id.rb_abroadCollege, "field 'rb_abroadCollege'");
    view = finder.findRequiredView(source, R.id.rb_College, "field 'rb_College'");
    target.rb_College = finder.castView(view, R.id.rb_College, "field 'rb_College'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // Only the back container gets a listener; the debouncing listener ignores clicks that follow
    // the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headbar_left_text = null;
    target.listView = null;
    target.headbar_right_container = null;
    target.empty_view = null;
    target.rg = null;
    target.rb_abroadCollege = null;
    target.rb_College = null;
  }
}
