package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the header back container.
 */
class PersonalityTestEnterActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ PersonalityTestEnterActivity$$ViewBinder this$0;
    final /* synthetic */ PersonalityTestEnterActivity val$target;

    PersonalityTestEnterActivity$$ViewBinder$1(PersonalityTestEnterActivity$$ViewBinder binder, PersonalityTestEnterActivity personalityTestEnterActivity) {
        this.this$0 = binder;
        this.val$target = personalityTestEnterActivity;
    }

    /**
     * Forwards the click to modeSwitch, which finishes the page for this view id.
     */
    public void doClick(View view) {
        this.val$target.modeSwitch(view);
    }
}
