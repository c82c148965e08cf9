/*
 * Wires the activity's layout views to its fields through the ButterKnife library. bind looks up
 * each required view by resource id in the source and casts it to the field's type. It assigns
 * each of the eight view fields this way, then attaches a click listener to the header's left
 * button container that forwards to the activity's onClick. unbind clears the same eight fields,
 * so the activity holds no view references afterwards. bind must run before the activity reads any
 * of these fields.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each findRequiredView is paired with a castView that stores the
    // typed result. The string argument names the field or method in the error raised when the id
    // is absent or the view's type does not match.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.awards_name, "field 'awards_name'");
    target.awards_name = finder.castView(view, R.id.awards_name, "field 'awards_name'");
    view = finder.findRequiredView(source, R.id.purpose_name, "field 'purpose_name'");
    target.purpose_name = finder.castView(view, R.id.purpose_name, "field 'purpose_name'");
    view = finder.findRequiredView(source, R.id.ll_awards_name, "field 'll_awards_name'");
    target.ll_awards_name = finder.castView(view, R.id.ll_awards_name, "field 'll_awards_name'");
    view = finder.findRequiredView(source, R.id.ll_purpose_name, "field 'll_purpose_name'");
    target.ll_purpose_name = finder.castView(view, R.id.ll_purpose_name, "field 'll_purpose_name'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set. The click listener is not removed here and stays on the
    // view.
    target.headbar_title = null;
    target.listView = null;
    target.awards_name = null;
    target.purpose_name = null;
    target.ll_awards_name = null;
    target.ll_purpose_name = null;
    target.title1 = null;
    target.title2 = null;
  }
}
