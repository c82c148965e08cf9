/*
 * Opens OneToOneEvaluateActivity for the order at a clicked adapter position. The order's expert
 * id, order id and answer id are wrapped in one Evaluate object under the key "Evaluate".
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$28 extends ItemClickListener2 {
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$28(MyIndentActivity$2 this$1, int id) {
        super(id);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, int id) {
        IndentSummaryModel item = (IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(id);
        Intent mIntent1 = new Intent(this.this$1.context, OneToOneEvaluateActivity.class);
        // The three ids are converted with String.valueOf before the Evaluate is built, so the
        // Evaluate constructor receives three Strings.
        mIntent1.putExtra("Evaluate", new Evaluate(String.valueOf(item.getExpert_id()), String.valueOf(item.getId()), String.valueOf(item.getAnswer_id())));
        this.this$1.this$0.startActivity(mIntent1);
    }
}
