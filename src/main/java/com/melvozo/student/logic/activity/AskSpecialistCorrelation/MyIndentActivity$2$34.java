/*
 * Opens the evaluation screen for an order row. On a click it fetches the row's IndentSummaryModel
 * from the activity's adapter and starts OneToOneEvaluateActivity with an Evaluate extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$34 extends ItemClickListener2 {
    /**
     * Gives access to both the Context for the Intent and, through this$0, the activity that owns
     * mAdapter and starts the screen.
     */
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$34(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        IndentSummaryModel item = (IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(positin);
        Intent intent = new Intent(this.this$1.context, OneToOneEvaluateActivity.class);
        // Evaluate takes the expert id, order id and answer id in that order, each converted to a
        // string.
        intent.putExtra("Evaluate", new Evaluate(String.valueOf(item.getExpert_id()), String.valueOf(item.getId()), String.valueOf(item.getAnswer_id())));
        this.this$1.this$0.startActivity(intent);
    }
}
