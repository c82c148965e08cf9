/*
 * Forwards a tap to PersonalityTestEnterActivity.modeSwitch along with the tapped view. It extends
 * DebouncingOnClickListener, so a repeat tap that comes while the previous one is being handled is
 * ignored.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalityTestEnterBackClickListener extends DebouncingOnClickListener {
    final PersonalityTestEnterActivity$$ViewBinder binder;
    final PersonalityTestEnterActivity target;

    PersonalityTestEnterBackClickListener(PersonalityTestEnterActivity$$ViewBinder binder, PersonalityTestEnterActivity personalityTestEnterActivity) {
        this.binder = binder;
        this.target = personalityTestEnterActivity;
    }

    /**
     * The view is passed on unchanged, so modeSwitch can see which control was tapped.
     */
    public void doClick(View view) {
        this.target.modeSwitch(view);
    }
}
