/*
 * Attaches the six views of a SchoolMajorAdapter group row (number, total, name, arrow, background
 * layout and separator) to its GroupViewHolder, and clears them on unbind. Each id is required, so
 * a layout missing one fails at bind time.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SchoolMajorAdapter$GroupViewHolder$$ViewBinder<T extends SchoolMajorAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.school_kaishezhuanye_line, "field 'lineView'");
    // The separator must be a TextView in the layout, since castView targets the field's declared
    // type.
    target.lineView = finder.castView(view, R.id.school_kaishezhuanye_line, "field 'lineView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder can no longer update a row.
    target.tvNum = null;
    target.tvTotal = null;
    target.tvName = null;
    target.ivArrow = null;
    target.rlAbout = null;
    target.lineView = null;
  }
}
