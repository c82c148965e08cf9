/*
 * Attaches the search screen's list, search field, history container and history list to the
 * activity's fields from one view hierarchy, and routes clicks on the two header buttons and the
 * clear-history view to the activity's single click method. unbind drops the four view references
 * so the activity no longer holds them.
 */
package com.melvozo.student.logic.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class SearchServiceByTitleActivity$$ViewBinder<T extends SearchServiceByTitleActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Each lookup is required, so a layout missing the id fails here at bind time rather than
		// later with a null field; castView converts to the field's declared type.
		target.lv_auto = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'lv_auto'"), R.id.listview, "field 'lv_auto'");
		target.et_search = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
		// historyLy is declared as a plain View, so no cast to a narrower type is needed.
		target.historyLy = (View) finder.findRequiredView(source, R.id.historyLy, "field 'historyLy'");
		target.historyListview = finder.castView((View) finder.findRequiredView(source, R.id.history_listview, "field 'historyListview'"), R.id.history_listview, "field 'historyListview'");
		((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'")).setOnClickListener(new DebouncingOnClickListener()
		{
			
			// The debouncing listener filters rapid repeat taps before they reach click.
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
		((View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'click'")).setOnClickListener(new DebouncingOnClickListener()
		{
			
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
		((View) finder.findRequiredView(source, R.id.llClear, "method 'click'")).setOnClickListener(new DebouncingOnClickListener()
		{
			
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
	}
	
	@Override
	public void unbind(T target)
	{
		// Only the bound fields are cleared; the click listeners stay on the views.
		target.lv_auto = null;
		target.et_search = null;
		target.historyLy = null;
		target.historyListview = null;
	}
}
