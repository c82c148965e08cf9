/*
 * Connects DocHonorActivity's annotated view fields and click handlers to the views found in
 * source. bind looks up each required view and casts it into the matching target field. It
 * attaches debouncing listeners that send clicks on the five check views to onChecked and clicks
 * on six other views to onViewClicked. unbind clears only the view fields and leaves the attached
 * listeners in place, so it belongs after bind on the same target.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * The type parameter lets this binder serve DocHonorActivity or any subclass of it. The anonymous
 * listeners below capture target, which is why target is declared final.
 */
public class DocHonorActivity$$ViewBinder<T extends DocHonorActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string only appears in the error raised when the id is missing from
		// source. findRequiredView fails instead of returning null, so every field assigned in
		// bind is non-null afterwards.
		view = (View) finder.findRequiredView(source,R.id.headbar_title, "field 'headbarTitle'");
		target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
		view = (View) finder.findRequiredView(source,R.id.recyclerView1, "field 'recyclerView1'");
		target.recyclerView1 = finder.castView(view, R.id.recyclerView1,"field 'recyclerView1'");
		view = (View) finder.findRequiredView(source,R.id.recyclerView2, "field 'recyclerView2'");
		target.recyclerView2 = finder.castView(view, R.id.recyclerView2,"field 'recyclerView2'");
		view = (View) finder.findRequiredView(source,R.id.recyclerView3, "field 'recyclerView3'");
		target.recyclerView3 = finder.castView(view, R.id.recyclerView3,"field 'recyclerView3'");
		view = (View) finder.findRequiredView(source,R.id.ll1, "field 'll1'");
		target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
		// The view found here is stored in radioButton1 and also receives the click listener. That
		// is why view is used once more before the next lookup overwrites it.
		view = (View) finder.findRequiredView(source,R.id.radioButton1, "field 'radioButton1' and method 'onChecked'");
		target.radioButton1 = finder.castView(view,R.id.radioButton1, "field 'radioButton1'");
		// DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap toggles
		// the check state only once.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onChecked(v);
					}
				});
		view = (View) finder.findRequiredView(source,R.id.radioButton2, "field 'radioButton2' and method 'onChecked'");
		target.radioButton2 = finder.castView(view,R.id.radioButton2, "field 'radioButton2'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onChecked(v);
					}
				});
		view = (View) finder.findRequiredView(source,R.id.radioButton3, "field 'radioButton3' and method 'onChecked'");
		target.radioButton3 = finder.castView(view,R.id.radioButton3, "field 'radioButton3'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onChecked(v);
					}
				});
		view = (View) finder.findRequiredView(source,R.id.radioButton4, "field 'radioButton4' and method 'onChecked'");
		target.radioButton4 = finder.castView(view, R.id.radioButton4,"field 'radioButton4'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onChecked(v);
					}
				});
		view = (View) finder.findRequiredView(source,R.id.radioButton5, "field 'radioButton5' and method 'onChecked'");
		target.radioButton5 = finder.castView(view, R.id.radioButton5,"field 'radioButton5'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onChecked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.headbar_left_btn_container, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						// These six clickable views are not kept in fields; onViewClicked tells
						// them apart by view id.
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.text3, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.text4, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.text5, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.text2, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source,R.id.text1, "method 'onViewClicked'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						target.onViewClicked(v);
					}
				});
	}

	@Override
	public void unbind(T target) {
		// Only the ten view fields set in bind are cleared here, so the target stops holding
		// references to its views.
		target.headbarTitle = null;
		target.recyclerView1 = null;
		target.recyclerView2 = null;
		target.recyclerView3 = null;
		target.ll1 = null;
		target.radioButton1 = null;
		target.radioButton2 = null;
		target.radioButton3 = null;
		target.radioButton4 = null;
		target.radioButton5 = null;
	}
}
