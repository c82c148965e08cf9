/*
 * Debounced click listener that the binder puts on EvaluateActivity's submit text; each accepted
 * click is passed to onViewClicked, which runs submit.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateSubmitClickListener extends DebouncingOnClickListener {
    final EvaluateActivity$$ViewBinder binder;
    final EvaluateActivity target;

    EvaluateSubmitClickListener(EvaluateActivity$$ViewBinder binder, EvaluateActivity activity) {
        this.binder = binder;
        target = activity;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
