/*
 * Connects a MyAccumulatesActivity to its layout. bind looks up each required view by id in
 * source, casts it into the matching target field, and attaches click listeners that all forward
 * to target.onClick. unbind nulls the same six fields. findRequiredView gets a description string
 * that ButterKnife puts in the error it raises when an id is not found, so bind must run only
 * after the layout holding these ids is in place.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class MyAccumulatesActivity$$ViewBinder<T extends MyAccumulatesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.headbar_title = finder.castView((View)finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        // headbar_right_text is both a bound field and a click target, so its view is fetched once
        // and reused for the cast and the listener.
        View view = (View)finder.findRequiredView(source, R.id.headbar_right_text, "field 'headbar_right_text' and method 'onClick'");
        target.headbar_right_text = finder.castView(view, R.id.headbar_right_text, "field 'headbar_right_text'");
        // DebouncingOnClickListener ignores clicks that come right after one it has just passed
        // on, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_myjf = finder.castView((View)finder.findRequiredView(source, R.id.tv_myjf, "field 'tv_myjf'"), R.id.tv_myjf, "field 'tv_myjf'");
        target.textView = finder.castView((View)finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        target.listView = finder.castView((View)finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.not_data = finder.castView((View)finder.findRequiredView(source, R.id.not_data, "field 'not_data'"), R.id.not_data, "field 'not_data'");
        ((View)finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.integral_exchange, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six view fields are cleared here; the listeners set in bind stay on their
        // views.
        target.headbar_title = null;
        target.headbar_right_text = null;
        target.tv_myjf = null;
        target.textView = null;
        target.listView = null;
        target.not_data = null;
    }
}
