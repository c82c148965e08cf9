/*
 * Opens QuestionDetailActivity for the IndentSummaryModel passed to onClick. The Intent carries
 * the order id, the question id and a constant extra, and the outer activity starts it.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$3 extends ItemClickListener<IndentSummaryModel> {
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$3(MyIndentActivity$2 this$1, IndentSummaryModel item) {
        super(item);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, IndentSummaryModel item) {
        // The Intent uses this$1.context. Both ids go through String.valueOf, so they are stored
        // as String extras.
        Intent mIntent = new Intent(this.this$1.context, QuestionDetailActivity.class);
        mIntent.putExtra("order_id", String.valueOf(item.getId()));
        mIntent.putExtra("question_id", String.valueOf(item.getQuestion_id()));
        // The extra under this key is always set to the literal "2", independent of the item.
        mIntent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        this.this$1.this$0.startActivity(mIntent);
    }
}
