/*
 * Connects the question-detail activity's fields and click handling to the views in its inflated
 * layout. bind looks up each view by id in source through the Finder, casts it to the field's type
 * and stores it on the target. Four views (text7, ll, go_pay and the head bar's left container)
 * also get a click listener, and every one of these listeners forwards to target.OnClick, which
 * tells them apart by view id. unbind clears the fields so the activity stops holding view
 * references, but it leaves the listeners on the views.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout holding every id below is in place, since each lookup is
     * mandatory.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is only needed until it is cast and,
        // where needed, given a listener.
        View view;
        // findRequiredView throws when the id is not found in source, and castView throws when the
        // view is not the field's class; the quoted description names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbarTitle'");
        target.headbarTitle = (TextView) finder.castView(view, R.id.headbar_title, "field 'headbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = (RoundedImageView) finder.castView(view, R.id.image1, "field 'image1'");
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
        view = (View) finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
        view = (View) finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = (RoundedImageView) finder.castView(view, R.id.image2, "field 'image2'");
        view = (View) finder.findRequiredView(source, R.id.text4, "field 'text4'");
        target.text4 = (TextView) finder.castView(view, R.id.text4, "field 'text4'");
        view = (View) finder.findRequiredView(source, R.id.text5, "field 'text5'");
        target.text5 = (TextView) finder.castView(view, R.id.text5, "field 'text5'");
        view = (View) finder.findRequiredView(source, R.id.text6, "field 'text6'");
        target.text6 = (TextView) finder.castView(view, R.id.text6, "field 'text6'");
        // The description names both the field and the method so a missing view reports both uses.
        view = (View) finder.findRequiredView(source, R.id.text7, "field 'text7' and method 'OnClick'");
        target.text7 = (TextView) finder.castView(view, R.id.text7, "field 'text7'");
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread pass, so a rapid double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged because OnClick picks its branch
                // from v.getId().
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text8, "field 'text8'");
        target.text8 = (TextView) finder.castView(view, R.id.text8, "field 'text8'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll' and method 'OnClick'");
        target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text9, "field 'text9'");
        target.text9 = (TextView) finder.castView(view, R.id.text9, "field 'text9'");
        view = (View) finder.findRequiredView(source, R.id.text10, "field 'text10'");
        target.text10 = (TextView) finder.castView(view, R.id.text10, "field 'text10'");
        view = (View) finder.findRequiredView(source, R.id.text11, "field 'text11'");
        target.text11 = (TextView) finder.castView(view, R.id.text11, "field 'text11'");
        view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.msv, "field 'msv'");
        target.msv = (MultipleStatusView) finder.castView(view, R.id.msv, "field 'msv'");
        view = (View) finder.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'OnClick'");
        target.go_pay = (TextView) finder.castView(view, R.id.go_pay, "field 'go_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.stu_summary, "field 'stu_summary'");
        target.stu_summary = (TextView) finder.castView(view, R.id.stu_summary, "field 'stu_summary'");
        // Bound only for its click, with no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Nulls all twenty bound fields; after this, any code in the activity that touches one of them
     * will hit a NullPointerException.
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
        target.tv_name = null;
        target.ll = null;
        target.text9 = null;
        target.text10 = null;
        target.text11 = null;
        target.price = null;
        target.msv = null;
        target.go_pay = null;
        target.stu_summary = null;
    }
}
