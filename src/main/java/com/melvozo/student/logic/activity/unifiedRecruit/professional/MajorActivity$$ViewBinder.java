/*
 * Copies views from the inflated layout into MajorActivity's fields and routes three click sources
 * to its onClick. bind looks up each view by id with findRequiredView, casts it to the field's
 * type and assigns it. For tv_is_match it also attaches a click listener, and for the two
 * header-bar containers it attaches only a listener. unbind later drops the field references.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

/**
 * Binder for MajorActivity or a subclass; the type parameter lets bind and unbind write the
 * package-private fields directly.
 */
public class MajorActivity$$ViewBinder<T extends MajorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field follows the same pattern: a required lookup, then a cast to the field's type.
        // The quoted description is the text ButterKnife puts in its error when the id is missing
        // from the layout or the view has the wrong type.
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'titleView'"), R.id.headbar_title, "field 'titleView'");
        target.refreshLayout = (AutoSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.listView = (AutoLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        target.msv = (MultipleStatusView) finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        target.majorView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_major_name, "field 'majorView'"), R.id.tv_major_name, "field 'majorView'");
        target.majorEmptyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'majorEmptyView'"), R.id.tv_empty, "field 'majorEmptyView'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tv_kemu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu'"), R.id.tv_kemu, "field 'tv_kemu'");
        View view;
        // One lookup serves both the tv_is_match field and its click listener, so the description
        // names both uses.
        view = (View) finder.findRequiredView(source, R.id.tv_is_match, "field 'tv_is_match' and method 'onClick'");
        target.tv_is_match = (TextView) finder.castView(view, R.id.tv_is_match, "field 'tv_is_match'");
        // The debouncing listener from ButterKnife collapses rapid repeated taps, so a double tap
        // does not start two collect requests or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_is_match = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_is_match, "field 'iv_is_match'"), R.id.iv_is_match, "field 'iv_is_match'");
        target.tv_parent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_parent, "field 'tv_parent'"), R.id.tv_parent, "field 'tv_parent'");
        target.numView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'numView'"), R.id.tv_num, "field 'numView'");
        target.headbar_right_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text'"), R.id.headbar_right_text, "field 'headbar_right_text'");
        // The header containers are not stored in any field; the local view variable is reused
        // only to attach the same onClick routing.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the thirteen field references are cleared here. The click listeners set in bind
        // stay attached to their views.
        target.titleView = null;
        target.refreshLayout = null;
        target.listView = null;
        target.msv = null;
        target.majorView = null;
        target.majorEmptyView = null;
        target.tvDesc = null;
        target.tv_kemu = null;
        target.tv_is_match = null;
        target.iv_is_match = null;
        target.tv_parent = null;
        target.numView = null;
        target.headbar_right_text = null;
    }
}
