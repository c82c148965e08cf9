/*
 * Opens QuestionDetailActivity for an order row. It passes the row's order id and question id as
 * strings along with a constant extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$8 extends ItemClickListener<IndentSummaryModel> {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$8(MyIndentActivity$2 this$1, IndentSummaryModel model) {
        // This stores the model in the ItemClickListener base. The click handler takes its data
        // solely from the item it receives.
        super(model);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, IndentSummaryModel item) {
        Intent intent = new Intent(this.this$1.context, QuestionDetailActivity.class);
        intent.putExtra("order_id", String.valueOf(item.getId()));
        intent.putExtra("question_id", String.valueOf(item.getQuestion_id()));
        // The extra uses an opaque key kept exactly as written, and its value is the constant "2"
        // for every row.
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        this.this$1.this$0.startActivity(intent);
    }
}
