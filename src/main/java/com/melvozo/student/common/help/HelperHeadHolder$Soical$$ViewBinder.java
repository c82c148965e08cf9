/*
 * Binds the seven view fields of a Soical holder by id and nulls them on unbind. Several field
 * names differ from their ids: editTextView takes soical_edit, hbbNumView takes hbb_num,
 * userNumView takes user_num and scical_hot takes soical_hot. Any change must therefore follow the
 * id, not the field name.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HelperHeadHolder$Soical$$ViewBinder<T extends HelperHeadHolder.Soical>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup throws if its id is missing from the layout under source or if its view does not
	 * fit the field type; fields assigned before the failure stay set.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.editTextView = finder.castView(
				(View) finder.findRequiredView(source, R.id.soical_edit,
						"field 'editTextView'"), R.id.soical_edit,
				"field 'editTextView'");
		target.soicalImg = finder
				.castView((View) finder.findRequiredView(source,
						R.id.soical_img, "field 'soicalImg'"), R.id.soical_img,
						"field 'soicalImg'");
		target.soicalName = finder
				.castView((View) finder.findRequiredView(source,
						R.id.soical_name, "field 'soicalName'"), R.id.soical_name,
						"field 'soicalName'");
		target.hbbNumView = finder.castView(
				(View) finder.findRequiredView(source, R.id.hbb_num,
						"field 'hbbNumView'"), R.id.hbb_num,
				"field 'hbbNumView'");
		target.userNumView = finder.castView(
				(View) finder.findRequiredView(source, R.id.user_num,
						"field 'userNumView'"), R.id.user_num,
				"field 'userNumView'");
		target.soicalIntroduction = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.soical_introduction, "field 'soicalIntroduction'"),
						R.id.soical_introduction, "field 'soicalIntroduction'");
		target.scical_hot = finder.castView(
				(View) finder.findRequiredView(source, R.id.soical_hot,
						"field 'scical_hot'"), R.id.soical_hot,
				"field 'scical_hot'");
	}
	@Override
	public void unbind(T target) {
		target.editTextView = null;
		target.soicalImg = null;
		target.soicalName = null;
		target.hbbNumView = null;
		target.userNumView = null;
		target.soicalIntroduction = null;
		target.scical_hot = null;
	}
}
