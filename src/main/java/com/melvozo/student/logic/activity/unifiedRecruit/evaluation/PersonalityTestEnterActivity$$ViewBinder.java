/*
 * Binds the views and clicks of PersonalityTestEnterActivity for ButterKnife. bind finds the
 * header title and back container in the source and stores them in the target's fields. It then
 * gives the back container and the start button their click listeners. unbind clears only the two
 * stored fields.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class PersonalityTestEnterActivity$$ViewBinder<T extends PersonalityTestEnterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.headbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'"), R.id.headbar_title, "field 'headbar_title'");
        (target.headbar_left_btn_container = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'modeSwitch'")).setOnClickListener(new PersonalityTestEnterBackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.start_personality_test, "method 'modeSwitch'")).setOnClickListener(new PersonalityTestStartClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.headbar_title = null;
        target.headbar_left_btn_container = null;
    }
}
