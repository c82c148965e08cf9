/*
 * Attaches the subject-category screen's list, header title, header back button and status view to
 * the activity's fields. The back button also gets a debounced listener that calls the activity's
 * click method. unbind clears all four references.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SubjectKindActivity$$ViewBinder<T extends SubjectKindActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.lv_auto = finder.castView((View) finder.findRequiredView(source, R.id.lv_auto, "field 'lv_auto'"), R.id.lv_auto, "field 'lv_auto'");
		target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
		View view;
		// One required lookup serves both the field assignment and the click listener.
		view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'click'");
		target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
		target.msv = finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
	}
	
	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the back button's listener is left in place.
		target.lv_auto = null;
		target.headbar_title = null;
		target.headbar_left_btn_container = null;
		target.msv = null;
	}
}
