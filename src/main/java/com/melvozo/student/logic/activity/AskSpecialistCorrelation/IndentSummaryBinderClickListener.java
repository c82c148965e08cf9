/*
 * Debounced click listener that the binder puts on IndentSummaryActivity's back container; each
 * accepted click goes to onClick, which finishes the screen.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndentSummaryBinderClickListener extends DebouncingOnClickListener {
    final IndentSummaryActivity$$ViewBinder binder;
    final IndentSummaryActivity target;

    IndentSummaryBinderClickListener(IndentSummaryActivity$$ViewBinder binder, IndentSummaryActivity activity) {
        this.binder = binder;
        target = activity;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
