/*
 * Binds the title, image, text, intro and button fields of LiveDetailActivity and sends clicks on
 * btn1 and the header container to onViewClicked. onViewClicked receives the clicked view, so it
 * has to tell the two apart by id. Every lookup is required, and a missing id or a view of the
 * wrong type throws while binding.
 */
package com.melvozo.student.logic.activity.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is found and cast in one expression; the (View) cast fixes the lookup's
        // result type so castView can take it and cast it to the field's own declared type.
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.image1 = finder.castView((View) finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
        target.text1 = finder.castView((View) finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
        target.text2 = finder.castView((View) finder.findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'");
        target.text3 = finder.castView((View) finder.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
        target.intro = finder.castView((View) finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
        target.text4 = finder.castView((View) finder.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
        // btn1 is kept in a field and also gets a listener, so the one found view serves both
        // uses.
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The header container gets a listener but no field, so it is reachable only as the
        // argument to onViewClicked.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the eight fields set in bind; both click listeners stay on their views, so a field
     * added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.image1 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.intro = null;
        target.text4 = null;
        target.btn1 = null;
    }
}
