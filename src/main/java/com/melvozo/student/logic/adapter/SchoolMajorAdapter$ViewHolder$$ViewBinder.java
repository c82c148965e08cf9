/*
 * Attaches a SchoolMajorAdapter child row's name, content and category text views and its root
 * layout to the ViewHolder, and nulls all four on unbind.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class SchoolMajorAdapter$ViewHolder$$ViewBinder<T extends SchoolMajorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // rootLayout is declared as a plain View, so the found view is assigned without a cast and any
    // view type with that id is accepted.
    target.rootLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvContent = null;
    target.tvCategory = null;
    target.rootLayout = null;
  }
}
