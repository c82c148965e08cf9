/*
 * Opens QuestionDetailActivity for an order's question. It passes the order id, the question id
 * and a fixed flag value as extras.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$5 extends ItemClickListener<IndentSummaryModel> {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$5(MyIndentActivity$2 this$1, IndentSummaryModel model) {
        // The model is handed to the ItemClickListener base, and onClick works only on the item it
        // is given rather than on a position.
        super(model);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, IndentSummaryModel item) {
        Intent intent = new Intent(this.this$1.context, QuestionDetailActivity.class);
        intent.putExtra("order_id", String.valueOf(item.getId()));
        intent.putExtra("question_id", String.valueOf(item.getQuestion_id()));
        // The key is an opaque string used exactly as written. The value stored under it is always
        // "2", for every row.
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        this.this$1.this$0.startActivity(intent);
    }
}
