/*
 * Connects the question-answer detail screen's views to its activity fields. bind looks up each
 * required view by id in source and casts it into the matching field of target. For text7, text10
 * and the header back container, it also installs click listeners that forward to
 * target.onViewClicked. unbind clears the same eighteen fields, so bind must run before any field
 * is read and unbind undoes it.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

/**
 * Generic over T so that subclasses of QuestionAnswerDetailActivity reuse this binding.
 * ButterKnife finds this class by the $$ViewBinder suffix on the activity's name.
 */
public class QuestionAnswerDetailActivity$$ViewBinder<T extends QuestionAnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description if the id is not in source, so every id
     * listed here must exist in the layout. The description names the field or method in that
     * error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup, so it still holds the view just found when
        // setOnClickListener runs on it below.
        View view;
        view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
        target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
        view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
        target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
        view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
        target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
        // text7 is both a field and a click target, so its description names both and the listener
        // goes on the same view that was just cast.
        view = finder.findRequiredView(source, R.id.text7, "field 'text7' and method 'onViewClicked'");
        target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
        target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
        view = finder.findRequiredView(source, R.id.text9, "field 'text9'");
        target.text9 = finder.castView(view, R.id.text9, "field 'text9'");
        // Like text7, text10 is both stored and routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.text10, "field 'text10' and method 'onViewClicked'");
        target.text10 = finder.castView(view, R.id.text10, "field 'text10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text11, "field 'text11'");
        target.text11 = finder.castView(view, R.id.text11, "field 'text11'");
        view = finder.findRequiredView(source, R.id.text12, "field 'text12'");
        target.text12 = finder.castView(view, R.id.text12, "field 'text12'");
        view = finder.findRequiredView(source, R.id.text13, "field 'text13'");
        target.text13 = finder.castView(view, R.id.text13, "field 'text13'");
        view = finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = finder.castView(view, R.id.msv, "field 'msv'");
        view = finder.findRequiredView(source, R.id.stu_summary, "field 'stu_summary'");
        target.stu_summary = finder.castView(view, R.id.stu_summary, "field 'stu_summary'");
        // The back container has no field; only its click is bound, and it reaches the case in
        // onViewClicked that finishes the activity.
        view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops referencing its views; the
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.headbarTitle = null;
        target.image1 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.image2 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;
        target.text7 = null;
        target.text8 = null;
        target.text9 = null;
        target.text10 = null;
        target.text11 = null;
        target.text12 = null;
        target.text13 = null;
        target.msv = null;
        target.stu_summary=null;
    }
}
