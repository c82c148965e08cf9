/*
 * Binds the report-result screen's views to the activity's fields and wires the back button, then
 * clears those fields on unbind. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. The header's left button container gets a click
 * listener that forwards to target.onClick. unbind nulls the same six fields but leaves the click
 * listener attached to the view.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;

public class ReportResultActivity$$ViewBinder<T extends ReportResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these ids fails here rather than later with a null field; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.ly_zhongdian, "field 'ly_zhongdian'");
    target.ly_zhongdian = finder.castView(view, R.id.ly_zhongdian, "field 'ly_zhongdian'");
    view = finder.findRequiredView(source, R.id.ly_kexuan, "field 'ly_kexuan'");
    target.ly_kexuan = finder.castView(view, R.id.ly_kexuan, "field 'ly_kexuan'");
    view = finder.findRequiredView(source, R.id.zhongdian, "field 'zhongdian'");
    target.zhongdian = finder.castView(view, R.id.zhongdian, "field 'zhongdian'");
    view = finder.findRequiredView(source, R.id.kexuan, "field 'kexuan'");
    target.kexuan = finder.castView(view, R.id.kexuan, "field 'kexuan'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // Clears exactly the fields bind set, so the activity keeps no view references after
    // unbinding, and reading them afterwards gives null.
    target.headbar_title = null;
    target.ly_zhongdian = null;
    target.ly_kexuan = null;
    target.zhongdian = null;
    target.kexuan = null;
    target.emptyLayout = null;
  }
}
