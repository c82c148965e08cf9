/*
 * Opens IndentSummaryActivity for the order this listener holds, sending the order id and expert
 * id, both as strings.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$38 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;
    /**
     * The order comes from this field, set in the constructor. The adapter is never queried at
     * click time, and positin is unused.
     */
    final IndentSummaryModel val$item;

    MyIndentActivity$2$38(MyIndentActivity$2 this$1, int position, IndentSummaryModel indentSummaryModel) {
        super(position);
        this.this$1 = this$1;
        this.val$item = indentSummaryModel;
    }

    @Override
    public void onClick(View v, int positin) {
        Intent intent = new Intent(this.this$1.context, IndentSummaryActivity.class);
        intent.putExtra("order_id", String.valueOf(this.val$item.getId()));
        intent.putExtra("expert_id", String.valueOf(this.val$item.getExpert_id()));
        this.this$1.this$0.startActivity(intent);
    }
}
