/*
 * Connects a CollegeRecommendActivity to its views: it looks up six TextViews and stores them in
 * the activity's fields, and it attaches click listeners to four more views. Every click listener
 * forwards to the activity's single onClick method. unbind releases the six field references and
 * nothing else.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class CollegeRecommendActivity$$ViewBinder<T extends CollegeRecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view variable is reused for each lookup. The quoted description names the field
   * or method that needed the id, and the library reports it when a required view is missing. Each
   * click goes through a DebouncingOnClickListener, which filters out rapid repeat clicks before
   * calling doClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.please_choose, "field 'please_choose'");
    target.please_choose = finder.castView(view, R.id.please_choose, "field 'please_choose'");
    view = finder.findRequiredView(source, R.id.please_choose1, "field 'please_choose1'");
    target.please_choose1 = finder.castView(view, R.id.please_choose1, "field 'please_choose1'");
    view = finder.findRequiredView(source, R.id.awards_name, "field 'awards_name'");
    target.awards_name = finder.castView(view, R.id.awards_name, "field 'awards_name'");
    view = finder.findRequiredView(source, R.id.purpose_name, "field 'purpose_name'");
    target.purpose_name = finder.castView(view, R.id.purpose_name, "field 'purpose_name'");
    // All four click targets share one handler, and target.onClick tells them apart by view id.
    // These ids must therefore match the case labels in the activity's switch, or a click will
    // fall through and do nothing.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_awards, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_purpose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_seek, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six TextView references are cleared here. The click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.textView = null;
    target.please_choose = null;
    target.please_choose1 = null;
    target.awards_name = null;
    target.purpose_name = null;
  }
}
