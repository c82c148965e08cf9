/*
 * Binds the major-detail screen's views to the fields of a MajorDetaileActivity by resource id,
 * and sends clicks on the header's left button container to the activity's onClick. bind looks up
 * each id in source with findRequiredView, casts it to the field's type with castView, and stores
 * it on target. The header button has no field and only gets a click listener. unbind sets the
 * same seventeen fields back to null. bind must run before the activity reads any of these fields,
 * and after unbind every one of them is null.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.scrollview.ScrollView;

import org.apmem.tools.layouts.FlowLayout;

public class MajorDetaileActivity$$ViewBinder<T extends MajorDetaileActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One scratch reference is reused for every lookup. Each value is written to its field
		// before the next lookup overwrites it.
		View view;
		// The quoted text is the description ButterKnife puts in its exception when the id is
		// missing from source or the cast fails. That makes a layout mismatch fail at bind time
		// rather than later as a null field.
		view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
		target.headbar_left_text = finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");
		view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
		target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
		target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
		view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
		target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
		view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container'");
		target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
		target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
		target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
		// castView takes its target type from the field it is assigned to, so this returns a
		// FlowLayout with no explicit cast.
		view = finder.findRequiredView(source, R.id.school_list_tag, "field 'school_list_tag'");
		target.school_list_tag = finder.castView(view, R.id.school_list_tag, "field 'school_list_tag'");
		view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
		target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
		view = finder.findRequiredView(source, R.id.iv_sch_logo, "field 'iv_sch_logo'");
		target.iv_sch_logo = finder.castView(view, R.id.iv_sch_logo, "field 'iv_sch_logo'");
		view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
		target.tv_major = finder.castView(view, R.id.tv_major, "field 'tv_major'");
		view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
		target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
		view = finder.findRequiredView(source, R.id.tv_catepory, "field 'tv_catepory'");
		target.tv_catepory = finder.castView(view, R.id.tv_catepory, "field 'tv_catepory'");
		view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
		target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
		view = finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'");
		target.tv_summary = finder.castView(view, R.id.tv_summary, "field 'tv_summary'");
		view = finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'");
		target.tv_header_bar = finder.castView(view, R.id.tv_header_bar, "field 'tv_header_bar'");
		// This lookup exists only to attach a listener, which is why its description names the
		// method 'onClick' rather than a field.
		view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
		// main-thread pass. A quick double tap on the back button therefore reaches onClick, and
		// so finish, only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// target is declared final in bind so that this anonymous listener can capture it.
				target.onClick(v);
			}
		});
	}
	@Override
	public void unbind(T target) {
		// The fields are cleared in the same order bind set them. The click listener on the header
		// button is not touched here.
		target.headbar_left_text = null;
		target.rl_header = null;
		target.iv_back = null;
		target.tv_collect = null;
		target.headbar_right_container = null;
		target.scrollView = null;
		target.iv_background = null;
		target.tv_address = null;
		target.school_list_tag = null;
		target.tv_school_name = null;
		target.iv_sch_logo = null;
		target.tv_major = null;
		target.tv_level = null;
		target.tv_catepory = null;
		target.tv_empty = null;
		target.tv_summary = null;
		target.tv_header_bar = null;
	}
}
