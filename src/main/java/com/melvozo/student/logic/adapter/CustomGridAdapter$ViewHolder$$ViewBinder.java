/*
 * Binds a CustomGridAdapter.ViewHolder for ButterKnife. bind looks up iv_new, iv_cate1_icon,
 * tvName1 and rootLayout, each required so that a missing id fails with the quoted field name. It
 * casts them to two ImageViews, a TextView and a RelativeLayout. unbind sets all four fields back
 * to null, releasing the cell's views.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class CustomGridAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.CustomGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
    view = finder.findRequiredView(source, R.id.iv_cate1_icon, "field 'ivCate1Icon'");
    target.ivCate1Icon = finder.castView(view, R.id.iv_cate1_icon, "field 'ivCate1Icon'");
    view = finder.findRequiredView(source, R.id.tvName1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tvName1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override public void unbind(T target) {
    target.ivNew = null;
    target.ivCate1Icon = null;
    target.tvName1 = null;
    target.rootLayout = null;
  }
}
