/*
 * Debounced click listener that the binder puts on EvaluateActivity's back container; each
 * accepted click is forwarded to onViewClicked, which prompts or submits.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateBackClickListener extends DebouncingOnClickListener {
    final EvaluateActivity$$ViewBinder binder;
    final EvaluateActivity target;

    EvaluateBackClickListener(EvaluateActivity$$ViewBinder binder, EvaluateActivity activity) {
        this.binder = binder;
        target = activity;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
