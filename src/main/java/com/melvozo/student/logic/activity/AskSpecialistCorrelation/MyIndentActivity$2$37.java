/*
 * Opens IndentSummaryActivity for the order captured at construction, passing its order id and
 * expert id as string extras.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$37 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;
    /**
     * The click position is not consulted, so the screen always opens for the order bound when
     * this listener was created, whatever row index is clicked.
     */
    final IndentSummaryModel val$item;

    MyIndentActivity$2$37(MyIndentActivity$2 this$1, int position, IndentSummaryModel indentSummaryModel) {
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
