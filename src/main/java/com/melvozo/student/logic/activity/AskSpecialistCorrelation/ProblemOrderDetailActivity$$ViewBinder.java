/*
 * Connects the order detail screen's views to its fields and click handling. bind looks up each
 * required view by id in source, casts it into the matching field on target, and gives text10,
 * text11 and the header's back container a debouncing listener that forwards to onViewClicked.
 * unbind clears the same eight fields that bind set.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class ProblemOrderDetailActivity$$ViewBinder<T extends ProblemOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // converts the view to the field's declared type, so renaming, dropping or retyping one of
        // these layout ids breaks binding as soon as the screen opens.
        target.headbarTitle = finder.castView((View) finder.findRequiredView(source,
            R.id.headbar_title, "field 'headbarTitle'"), R.id.headbar_title, "field 'headbarTitle'");
        target.text1 = finder.castView((View) finder.findRequiredView(source, R.id.text1,
            "field 'text1'"), R.id.text1, "field 'text1'");
        target.text2 = finder.castView((View) finder.findRequiredView(source, R.id.text2,
            "field 'text2'"), R.id.text2, "field 'text2'");
        target.image1 = finder.castView((View) finder.findRequiredView(source, R.id.image1,
            "field 'image1'"), R.id.image1, "field 'image1'");
        target.text3 = finder.castView((View) finder.findRequiredView(source, R.id.text3,
            "field 'text3'"), R.id.text3, "field 'text3'");
        target.text6 = finder.castView((View) finder.findRequiredView(source, R.id.text6,
            "field 'text6'"), R.id.text6, "field 'text6'");
        // One local is reused for the three clickable views because each needs both the lookup
        // result and a listener attached to it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.text10,
            "field 'text10' and method 'onViewClicked'");
        target.text10 = finder.castView(view, R.id.text10, "field 'text10'");
        // The debouncing listener filters out rapid repeated taps, which keeps a double tap from
        // starting the same next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text11,
            "field 'text11' and method 'onViewClicked'");
        target.text11 = finder.castView(view, R.id.text11, "field 'text11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back container is bound only for clicks and has no field, which is why unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container,
            "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views themselves.
        target.headbarTitle = null;
        target.text1 = null;
        target.text2 = null;
        target.image1 = null;
        target.text3 = null;
        target.text6 = null;
        target.text10 = null;
        target.text11 = null;
    }
}
