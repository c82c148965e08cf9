/*
 * Wires the scan screen's views into a ScanActivity. bind looks up each required view by its
 * layout id, casts it to the field's type and stores it on the target, and attaches click
 * listeners that forward to lightSwitch or modeSwitch. unbind sets the same thirteen fields back
 * to null, so bind must run before the activity touches any of them, and nothing should use them
 * after unbind.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the quoted field when the id is not in
		// source, so every view looked up here must exist in the layout.
		view = finder.findRequiredView(source, R.id.capture_preview, "field 'mSurfaceView'");
		target.mSurfaceView = finder.castView(view, R.id.capture_preview, "field 'mSurfaceView'");
		view = finder.findRequiredView(source, R.id.capture_error_mask, "field 'mErrorMask'");
		target.mErrorMask = finder.castView(view, R.id.capture_error_mask, "field 'mErrorMask'");
		view = finder.findRequiredView(source, R.id.capture_scan_mask, "field 'mScanMask'");
		target.mScanMask = finder.castView(view, R.id.capture_scan_mask, "field 'mScanMask'");
		view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'mScanArea'");
		target.mScanArea = finder.castView(view, R.id.capture_crop_view, "field 'mScanArea'");
		// This view is both stored and given a listener, and the untyped local is reused for
		// setOnClickListener because castView only returns the typed reference for the field.
		view = finder.findRequiredView(source, R.id.capture_light_btn, "field 'mLightBtn' and method 'lightSwitch'");
		target.mLightBtn = finder.castView(view, R.id.capture_light_btn, "field 'mLightBtn'");
		// The debouncing listener filters rapid repeated clicks before calling lightSwitch, which
		// toggles the torch and the button text.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.lightSwitch(view);
			}
		});
		view = finder.findRequiredView(source, R.id.capture_container, "field 'mContainer'");
		target.mContainer = finder.castView(view, R.id.capture_container, "field 'mContainer'");
		view = finder.findRequiredView(source, R.id.switch_mode_btn, "field 'mSwitchModeBtn' and method 'modeSwitch'");
		target.mSwitchModeBtn = finder.castView(view, R.id.switch_mode_btn, "field 'mSwitchModeBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.modeSwitch(view);
			}
		});
		view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
		target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
		// headbar_left is declared as a plain View, so it is assigned without castView.
		view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left' and method 'modeSwitch'");
		target.headbar_left = view;
		// Three different views share modeSwitch, and it tells them apart by getId(), so the ids
		// bound here must match its switch cases.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.modeSwitch(view);
			}
		});
		view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
		target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
		view = finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'");
		target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
		view = finder.findRequiredView(source, R.id.headbar_right_btn, "field 'headbar_right_btn'");
		target.headbar_right_btn = finder.castView(view, R.id.headbar_right_btn, "field 'headbar_right_btn'");
		view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container' and method 'modeSwitch'");
		target.headbar_right_btn_container = finder.castView(view, R.id.headbar_right_btn_container, "field 'headbar_right_btn_container'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.modeSwitch(view);
			}
		});
	}

	/**
	 * Nulling the fields drops the activity's references to the views; the listeners set in bind
	 * stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mSurfaceView = null;
		target.mErrorMask = null;
		target.mScanMask = null;
		target.mScanArea = null;
		target.mLightBtn = null;
		target.mContainer = null;
		target.mSwitchModeBtn = null;
		target.headbar_title = null;
		target.headbar_left = null;
		target.headbar_right_container = null;
		target.headbar_right_text = null;
		target.headbar_right_btn = null;
		target.headbar_right_btn_container = null;
	}
}
