/*
 * Binds the project list fragment's four view fields to views found in its inflated layout and
 * clears them again. The fragment calls ButterKnife.bind in onCreateView, which reaches bind here,
 * before any code touches these fields.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;

public class GuwenProjectFragment$$ViewBinder<T extends GuwenProjectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: ButterKnife's findRequiredView fails with the field description
        // if the id is absent, and castView fails if the view has a different type.
        target.listView = (AutoLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.tv_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the view hierarchy, so any later use of
        // these fields by the fragment sees null.
        target.listView = null;
        target.emptyLayout = null;
        target.img = null;
        target.tv_tip = null;
    }
}
