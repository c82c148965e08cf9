/*
 * Toggles one evaluation label in EvaluateActivity's selected list when its text view is tapped.
 * The check mark is kept in step with list membership, and the selection is capped at five.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.CheckedTextView;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.EvaluateLabel;

 class EvaluateLabelClickListener extends ItemClickListener<EvaluateLabel> {
    final EvaluateLabelsCallback callback;

    EvaluateLabelClickListener(EvaluateLabelsCallback callback, EvaluateLabel label) {
        super(label);
        this.callback = callback;
    }

    @Override
    public void onClick(View view, EvaluateLabel t) {

        CheckedTextView checkedTextView = (CheckedTextView) view;

        // Membership is decided by the list's contains, that is, by the label's equals.
        if (callback.activity.evaluateLabels.contains(t)) {
            callback.activity.evaluateLabels.remove(t);
            checkedTextView.setChecked(false);
        } else {

            // With five already selected, a sixth tap only shows a toast; the list and the check
            // mark stay unchanged.
            if (callback.activity.evaluateLabels.size() >= 5) {
                ToastUtils.show("最多选择5个标签");
            } else {
                callback.activity.evaluateLabels.add(t);
                checkedTextView.setChecked(true);
            }

        }

    }
}
