/*
 * Connects the four view fields of a ZhuanYelListAdapter row holder to the views with the same ids
 * inside the row, and drops those links again on unbind.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * ButterKnife finds this binder by the holder class name plus "$$ViewBinder"; the row layout
 * must contain every id bound here.
 */
public class ZhuanYelListAdapter$ViewHolder$$ViewBinder<T extends com.melvozo.student.logic.adapter.ZhuanYelListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and its message names the quoted
    // field. castView then converts the view to the field's declared type. Each id must therefore
    // stay in the row layout with a matching view class.
    view = finder.findRequiredView(source, R.id.zhuanyemingcheng, "field 'zhuanyemingcheng'");
    target.zhuanyemingcheng = finder.castView(view, R.id.zhuanyemingcheng, "field 'zhuanyemingcheng'");
    view = finder.findRequiredView(source, R.id.jiuyepaiming, "field 'jiuyepaiming'");
    target.jiuyepaiming = finder.castView(view, R.id.jiuyepaiming, "field 'jiuyepaiming'");
    view = finder.findRequiredView(source, R.id.pingjunxinchou, "field 'pingjunxinchou'");
    target.pingjunxinchou = finder.castView(view, R.id.pingjunxinchou, "field 'pingjunxinchou'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.zhuanyemingcheng = null;
    target.jiuyepaiming = null;
    target.pingjunxinchou = null;
    target.rootLayout = null;
  }
}
