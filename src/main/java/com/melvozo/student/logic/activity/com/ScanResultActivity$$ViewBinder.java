/*
 * Binds ScanResultActivity's single text view: bind looks up result_content, casts it and stores
 * it in mResultContent, and unbind sets that field back to null.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class ScanResultActivity$$ViewBinder<T extends ScanResultActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.result_content, "field 'mResultContent'");
		target.mResultContent = finder.castView(view, R.id.result_content, "field 'mResultContent'");
	}

	@Override
	public void unbind(T target) {
		target.mResultContent = null;
	}
}
