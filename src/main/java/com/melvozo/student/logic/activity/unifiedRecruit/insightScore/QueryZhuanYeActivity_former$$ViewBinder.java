/*
 * Binds the views of the query activity's layout to the activity's fields and sends clicks on four
 * of them to the activity's modeSwitch method. bind must run on an inflated layout before the
 * activity touches these fields. Each view is looked up with findRequiredView, and views used as a
 * specific widget type are cast with castView. The quoted field and method names in those calls go
 * into the error raised when a view is missing or has the wrong type. unbind drops every field
 * reference that bind set.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.button.PopupButton;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

/**
 * Implements the library's ViewBinder contract for any subclass of the activity, so a subclass's
 * fields declared here are bound the same way.
 */
public class QueryZhuanYeActivity_former$$ViewBinder<T extends QueryZhuanYeActivity_former> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws instead of returning null when the id is absent, so a layout
        // missing any of these ids stops bind at that point and leaves the later fields unset.
        View emptyLayout = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.emptyLayout = emptyLayout;

        View headbar_left_btn_container = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'");
        target.headbar_left_btn_container = headbar_left_btn_container;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap calls modeSwitch only once.
        headbar_left_btn_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });

        EditText etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.etSearch = etSearch;

        ImageView ivClean = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_search_x, "field 'btnSearchX'"), R.id.btn_search_x, "field 'btnSearchX'");
        target.btnSearchX = ivClean;

        PopupButton tv_all = (PopupButton) finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
        target.tv_all = tv_all;


        // The same lookup result serves both as the typed field, cast to TextView, and as the view
        // that gets the click listener.
        View tvSearch = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'modeSwitch'");
        target.tvSearch = (TextView) finder.castView(tvSearch, R.id.tv_search, "field 'tvSearch'");
        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });

        AutoLoadListView listview = (AutoLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.listview = listview;

        RadioGroup rgType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_type, "field 'rgType'"), R.id.rg_type, "field 'rgType'");
        target.rgType = rgType;

        // The radio buttons also route clicks to modeSwitch, which has no case for their ids; the
        // type change is handled by the RadioGroup's checked-change listener in the activity.
        View rb_benke = (View) finder.findRequiredView(source, R.id.rb_benke, "field 'rb_benke' and method 'modeSwitch'");
        target.rb_benke = (RadioButton) finder.castView(rb_benke, R.id.rb_benke, "field 'rb_benke'");
        rb_benke.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });

        View rb_zhuanke = (View) finder.findRequiredView(source, R.id.rb_zhuanke, "field 'rb_zhuanke' and method 'modeSwitch'");
        target.rb_zhuanke = (RadioButton) finder.castView(rb_zhuanke, R.id.rb_zhuanke, "field 'rb_zhuanke'");
        rb_zhuanke.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modeSwitch(v);
            }
        });


        AutoSwipeRefreshLayout sr_refresh = (AutoSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'"), R.id.sr_refresh, "field 'sr_refresh'");
        target.sr_refresh = sr_refresh;
    }

    @Override
    public void unbind(T target) {

        // Clears each field assigned in bind so the target stops referencing the views; the click
        // listeners stay attached to the views themselves.
        target.emptyLayout = null;
        target.headbar_left_btn_container = null;
        target.etSearch = null;
        target.btnSearchX = null;
        target.tv_all = null;
        target.tvSearch = null;
        target.listview = null;
        target.rgType = null;
        target.rb_benke = null;
        target.rb_zhuanke = null;
        target.sr_refresh = null;
    }
}
