/*
 * Binds the six view fields of a Topic holder by id and nulls them on unbind. It uses the same ids
 * as the Soical binder except soical_edit, but resolves them under the source it receives, which
 * for the holder is the holder's own inflated root. Each lookup throws if the id is missing or the
 * view's class does not fit the field.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HelperHeadHolder$Topic$$ViewBinder<T extends HelperHeadHolder.Topic>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.soicalHot = finder.castView(
				(View) finder.findRequiredView(source, R.id.soical_hot,
						"field 'soicalHot'"), R.id.soical_hot, "field 'soicalHot'");
		target.soicalImg = finder
				.castView((View) finder.findRequiredView(source,
						R.id.soical_img, "field 'soicalImg'"), R.id.soical_img,
						"field 'soicalImg'");
		target.soicalName = finder
				.castView((View) finder.findRequiredView(source,
						R.id.soical_name, "field 'soicalName'"), R.id.soical_name,
						"field 'soicalName'");
		target.hbbNum = finder.castView((View) finder.findRequiredView(source,
				R.id.hbb_num, "field 'hbbNum'"), R.id.hbb_num, "field 'hbbNum'");
		target.userNum = finder.castView((View) finder.findRequiredView(source,
				R.id.user_num, "field 'userNum'"), R.id.user_num,
				"field 'userNum'");
		target.soicalIntroduction = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.soical_introduction, "field 'soicalIntroduction'"),
						R.id.soical_introduction, "field 'soicalIntroduction'");
	}
	/**
	 * After this the Topic getters return null until bind runs again.
	 */
	@Override
	public void unbind(T target) {
		target.soicalHot = null;
		target.soicalImg = null;
		target.soicalName = null;
		target.hbbNum = null;
		target.userNum = null;
		target.soicalIntroduction = null;
	}
}
