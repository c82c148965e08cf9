/*
 * Starts QuestionDetailActivity for the given order. The order id and question id are sent as
 * strings, plus one constant extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$6 extends ItemClickListener<IndentSummaryModel> {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$6(MyIndentActivity$2 this$1, IndentSummaryModel model) {
        // The base ItemClickListener receives the model, and the click handler reads its ids from
        // the item parameter.
        super(model);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, IndentSummaryModel item) {
        Intent intent = new Intent(this.this$1.context, QuestionDetailActivity.class);
        intent.putExtra("order_id", String.valueOf(item.getId()));
        intent.putExtra("question_id", String.valueOf(item.getQuestion_id()));
        // The constant "2" goes under a fixed opaque key that the receiver must match character
        // for character.
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        this.this$1.this$0.startActivity(intent);
    }
}
