/*
 * Connects XMakeupOneActivity to its layout. bind casts the title, name input, area and school
 * views into the target's fields. It also attaches debounced listeners to the area, school, back
 * and result views, all forwarding to the one onClick that switches on view id. unbind nulls the
 * four fields but leaves the listeners on the views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class XMakeupOneActivity$$ViewBinder<T extends XMakeupOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted description.
        target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.makeup_name = finder.castView((View) finder.findRequiredView(source, R.id.makeup_name, "field 'makeup_name'"), R.id.makeup_name, "field 'makeup_name'");
        // The area and school views are both fields and click targets, so each lookup's
        // description names both and the same view gets the cast and the listener.
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'onClick'");
        target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_result is bound only as a click target; no field holds it.
        view = finder.findRequiredView(source, R.id.btn_result, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.makeup_name = null;
        target.tv_area = null;
        target.tv_school = null;
    }
}
