/*
 * Copies views from a layout source into the fields of HPersonalityAssessmentActivity, and clears
 * them again. bind looks up each view id through the finder as a required view and casts it to the
 * field's type. unbind nulls the same twelve fields, so the activity stops holding the views. bind
 * must run before the activity reads any of these fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HPersonalityAssessmentActivity$$ViewBinder<T extends HPersonalityAssessmentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs findRequiredView with castView. findRequiredView takes the field
        // description that ButterKnife uses in its error text when the id is absent, and castView
        // converts the view to the declared widget type.
        target.pb_progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'");
        target.tv_question = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'");
        target.tv_answer_a = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_answer_a, "field 'tv_answer_a'"), R.id.tv_answer_a, "field 'tv_answer_a'");
        target.tv_answer_b = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_answer_b, "field 'tv_answer_b'"), R.id.tv_answer_b, "field 'tv_answer_b'");
        // The view with id tv_next_question is stored in the field tv_pre_question. The activity
        // uses that field as its go-back button, so the layout must keep this id even though the
        // names differ.
        target.tv_pre_question = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next_question, "field 'tv_pre_question'"), R.id.tv_next_question, "field 'tv_pre_question'");
        target.all_question = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_question, "field 'all_question'"), R.id.all_question, "field 'all_question'");
        target.cur_question = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cur_question, "field 'cur_question'"), R.id.cur_question, "field 'cur_question'");
        target.tv_test_cancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test_cancel, "field 'tv_test_cancel'"), R.id.tv_test_cancel, "field 'tv_test_cancel'");
        target.rootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        // emptyLayout is declared as a plain View, so it is assigned straight from
        // findRequiredView with no castView step.
        target.emptyLayout = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
        target.no_net_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_net_back, "field 'no_net_back'"), R.id.no_net_back, "field 'no_net_back'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same set of fields that bind filled. Any use of these fields after unbind
        // would see null.
        target.pb_progress = null;
        target.tv_question = null;
        target.tv_answer_a = null;
        target.tv_answer_b = null;
        target.tv_pre_question = null;
        target.all_question = null;
        target.cur_question = null;
        target.tv_test_cancel = null;
        target.rootView = null;
        target.emptyLayout = null;
        target.ll_empty = null;
        target.no_net_back = null;
    }
}
