package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the start-test button.
 */
class PersonalityTestEnterActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final /* synthetic */ PersonalityTestEnterActivity$$ViewBinder this$0;
    final /* synthetic */ PersonalityTestEnterActivity val$target;

    PersonalityTestEnterActivity$$ViewBinder$2(PersonalityTestEnterActivity$$ViewBinder binder, PersonalityTestEnterActivity personalityTestEnterActivity) {
        this.this$0 = binder;
        this.val$target = personalityTestEnterActivity;
    }

    /**
     * Forwards the click to modeSwitch, which opens login or the assessment depending on the
     * current user.
     */
    public void doClick(View view) {
        this.val$target.modeSwitch(view);
    }
}
