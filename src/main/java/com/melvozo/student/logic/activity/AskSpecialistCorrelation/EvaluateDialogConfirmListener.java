/*
 * Confirm handler for the leave-without-evaluating dialog: it closes the dialog that submit
 * stored, then finishes the activity without posting anything.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

class EvaluateDialogConfirmListener implements View.OnClickListener {
    final EvaluateActivity activity;

    EvaluateDialogConfirmListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogConfirm.dismiss();
        activity.finish();
    }
}
