/*
 * Binds the screen's views to the activity's fields and sends their clicks to one handler. bind
 * looks up each required view by id in source, casts it to the field's type and assigns it. Six
 * views (tv3, tv4, btn, img, headbar_left_btn_container, tv_more) get a debouncing listener that
 * forwards to target.OnClick, which switches on the view id. unbind clears the fields set here, so
 * the activity must not read them after unbinding.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class BrainpowerSelectActivity$$ViewBinder<T extends BrainpowerSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, so every id used here must exist in the activity's layout.
        target.headbar_title = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        target.re = finder.castView((View) finder.findRequiredView(source, R.id.re, "field 're'"), R.id.re, "field 're'");
        target.re1 = finder.castView((View) finder.findRequiredView(source, R.id.re1, "field 're1'"), R.id.re1, "field 're1'");
        target.re2 = finder.castView((View) finder.findRequiredView(source, R.id.re2, "field 're2'"), R.id.re2, "field 're2'");
        target.re3 = finder.castView((View) finder.findRequiredView(source, R.id.re3, "field 're3'"), R.id.re3, "field 're3'");
        target.tv1 = finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
        target.tv2 = finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
        // view is reused for views that need both a field and a click listener, so the listener
        // goes on the same instance that is stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        // DebouncingOnClickListener ignores a further click that arrives before the current one
        // has finished being handled, so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.edit1 = finder.castView((View) finder.findRequiredView(source, R.id.edit1, "field 'edit1'"), R.id.edit1, "field 'edit1'");
        view = (View) finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.root_view = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'root_view'"), R.id.root_view, "field 'root_view'");
        target.tv5 = finder.castView((View) finder.findRequiredView(source, R.id.tv5, "field 'tv5'"), R.id.tv5, "field 'tv5'");
        view = (View) finder.findRequiredView(source, R.id.img, "field 'img' and method 'OnClick'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // tv_hint is the last view bound to a field; the two views after it only receive click
        // listeners and are not stored anywhere.
        target.tv_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
        ((View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_more, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.re = null;
        target.re1 = null;
        target.re2 = null;
        target.re3 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.edit1 = null;
        target.btn = null;
        target.root_view = null;
        target.tv5 = null;
        target.img = null;
        target.tv_hint = null;
    }
}
