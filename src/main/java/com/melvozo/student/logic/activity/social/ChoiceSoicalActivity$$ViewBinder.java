/*
 * Connects ChoiceSoicalActivity's views to its fields with ButterKnife. bind finds each required
 * view in the source by id and casts it into the matching target field. It also gives the header's
 * left button a click handler that calls onViewClicked. unbind nulls the three view fields so the
 * target no longer refers to them.
 */
package com.melvozo.student.logic.activity.social;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ChoiceSoicalActivity$$ViewBinder<T extends ChoiceSoicalActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field or method being bound, and ButterKnife puts it in
		// the error it raises when the id is absent from the source.
		view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
		target.headbarTitle = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.recommendClubView, "field 'clubRecyclerView'");
		target.clubRecyclerView = (RecyclerView) finder.castView(view, R.id.recommendClubView, "field 'clubRecyclerView'");
		view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
		// The debouncing listener ignores a second tap that arrives before the first click has
		// been handled, so a quick double tap on the back button finishes the screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.headbarTitle = null;
		target.recyclerView = null;
		target.clubRecyclerView = null;
	}
}
