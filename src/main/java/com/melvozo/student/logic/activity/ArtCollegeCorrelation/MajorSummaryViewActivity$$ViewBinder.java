/*
 * Binds six fields of MajorSummaryViewActivity to views by id, and sends clicks on both the back
 * row and the consult row to the activity's single onClick. That onClick tells them apart by view
 * id. Each row gets its own debouncing listener. unbind sets the six fields back to null.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;

public class MajorSummaryViewActivity$$ViewBinder<T extends MajorSummaryViewActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
		target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
		view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
		target.empty = finder.castView(view, R.id.empty, "field 'empty'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
		target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
		// The field iv_logo is filled from the id iv_tea_logo, which is why the description names
		// the field and not the id.
		view = finder.findRequiredView(source, R.id.iv_tea_logo, "field 'iv_logo'");
		target.iv_logo = finder.castView(view, R.id.iv_tea_logo, "field 'iv_logo'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		// rl_back and rl_consult have no fields. They are looked up only to attach listeners, and
		// those listeners forward the clicked view so onClick can switch on its id.
		view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_consult, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}
	@Override
	public void unbind(T target) {
		// Only the six fields are cleared. The listeners on rl_back and rl_consult stay on their
		// views.
		target.tv_summary = null;
		target.empty = null;
		target.tv_name = null;
		target.tv_tag = null;
		target.iv_logo = null;
		target.tv_title = null;
	}
}
