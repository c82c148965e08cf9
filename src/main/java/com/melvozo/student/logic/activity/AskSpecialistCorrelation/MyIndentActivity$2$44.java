/*
 * Deletes the clicked order by passing its id, as a string, to the activity's delOrder.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$44 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$44(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        // The model is read from the activity's mAdapter by positin at click time, so the order
        // removed is whatever the adapter holds at that index then.
        IndentSummaryModel indentSummary = (IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(positin);
        this.this$1.this$0.delOrder(String.valueOf(indentSummary.getId()));
    }
}
