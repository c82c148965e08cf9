/*
 * Connects XMakeupTwoActivity to its layout, and bind fills seven view fields and attaches
 * debounced listeners. The four radio buttons, whose ids MajorType maps to subject labels, forward
 * to onChecked. The result and back views forward to onClick. The activity thus handles choice and
 * navigation in two methods that switch on view id. unbind nulls the seven fields and leaves the
 * listeners in place.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class XMakeupTwoActivity$$ViewBinder<T extends XMakeupTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // btn_result is looked up first and kept in view so the cast field and the listener use
        // the same instance; its description names both the field and onClick.
        view = finder.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onClick'");
        target.btn_result = finder.castView(view, R.id.btn_result, "field 'btn_result'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.makeup_name = finder.castView((View) finder.findRequiredView(source, R.id.makeup_name, "field 'makeup_name'"), R.id.makeup_name, "field 'makeup_name'");
        // Each radio button gets a click listener, not a checked-change one, so onChecked runs on
        // taps and not when the checked state is changed in code.
        view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onChecked'");
        target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
        // DebouncingOnClickListener drops a click that arrives before its re-enable post runs on
        // the main thread, so a fast double tap calls onChecked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onChecked'");
        target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onChecked'");
        target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onChecked'");
        target.radioButton4 = finder.castView(view, R.id.radioButton4, "field 'radioButton4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChecked(v);
            }
        });
        // The back container has no field; it is only a click target for onClick.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btn_result = null;
        target.headbar_title = null;
        target.makeup_name = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
    }
}
