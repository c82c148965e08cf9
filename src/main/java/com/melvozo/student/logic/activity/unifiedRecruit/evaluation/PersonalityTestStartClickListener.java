/*
 * Forwards a tap to PersonalityTestEnterActivity.modeSwitch along with the tapped view, with
 * debouncing. Its body matches PersonalityTestEnterBackClickListener's.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalityTestStartClickListener extends DebouncingOnClickListener {
    final PersonalityTestEnterActivity$$ViewBinder binder;
    final PersonalityTestEnterActivity target;

    PersonalityTestStartClickListener(PersonalityTestEnterActivity$$ViewBinder binder, PersonalityTestEnterActivity personalityTestEnterActivity) {
        this.binder = binder;
        this.target = personalityTestEnterActivity;
    }

    /**
     * Because both listeners call the same method, modeSwitch knows which button was hit only
     * through this view.
     */
    public void doClick(View view) {
        this.target.modeSwitch(view);
    }
}
