/*
 * Generated view binding for a list row: bind looks up each of the nine views by resource id and
 * stores it in the matching ViewHolder field. findRequiredView fails with the quoted field
 * description if an id is not in the row, and castView casts the view to the field's declared
 * type. unbind sets the same nine fields back to null so the holder no longer references the
 * views.
 */
package com.melvozo.student.logic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ZxzxAdapter$ViewHolder$$ViewBinder<T extends ZxzxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind in the ViewHolder constructor; lookups run
   * in declaration order, so the first missing id stops the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.btn_zx, "field 'btnZx'");
    target.btnZx = finder.castView(view, R.id.btn_zx, "field 'btnZx'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.department_tv, "field 'department_tv'");
    target.department_tv = finder.castView(view, R.id.department_tv, "field 'department_tv'");
  }

  /**
   * Must clear exactly the fields bind assigns; a new bound field needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.btnZx = null;
    target.right = null;
    target.name = null;
    target.tvDesc = null;
    target.text = null;
    target.contentView = null;
    target.rootLayout = null;
    target.department_tv = null;
  }
}
