/*
 * Starts IndentSummaryActivity for the IndentSummaryModel given to the constructor. Its order id
 * and expert id are put into the Intent as strings through String.valueOf.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$33 extends ItemClickListener2 {
    /**
     * Since onClick reads this stored item, changes to the adapter after construction do not
     * change which order is opened.
     */
    final /* synthetic */ IndentSummaryModel val$item;
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$33(MyIndentActivity$2 this$1, int id, IndentSummaryModel indentSummaryModel) {
        super(id);
        this.this$1 = this$1;
        this.val$item = indentSummaryModel;
    }

    @Override
    public void onClick(View view, int id) {
        Intent mIntent = new Intent(this.this$1.context, IndentSummaryActivity.class);
        mIntent.putExtra("order_id", String.valueOf(this.val$item.getId()));
        mIntent.putExtra("expert_id", String.valueOf(this.val$item.getExpert_id()));
        this.this$1.this$0.startActivity(mIntent);
    }
}
