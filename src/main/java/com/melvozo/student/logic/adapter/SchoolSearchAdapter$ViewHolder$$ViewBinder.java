/*
 * Binds the logo, name and area views of one school search row to a
 * SchoolSearchAdapter.ViewHolder, and unbind sets those fields back to null.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;

public class SchoolSearchAdapter$ViewHolder$$ViewBinder<T extends SchoolSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up by id in source and cast to the field's type. The quoted field name
    // appears in the error when the id is missing or the view has another type.
    target.riSlogo = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.riSlogo,
        "field 'riSlogo'"), R.id.riSlogo, "field 'riSlogo'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
        "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area,
        "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
  }

  @Override public void unbind(T target) {
    target.riSlogo = null;
    target.tvName = null;
    target.tvArea = null;
  }
}
