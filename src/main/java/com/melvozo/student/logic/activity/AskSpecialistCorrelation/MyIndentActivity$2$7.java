/*
 * Opens the question detail screen for the clicked order. It sends the order and question ids and
 * a fixed value under an opaque key.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$7 extends ItemClickListener<IndentSummaryModel> {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$7(MyIndentActivity$2 this$1, IndentSummaryModel model) {
        // The model is passed to the ItemClickListener base, and onClick relies only on its item
        // argument.
        super(model);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, IndentSummaryModel item) {
        Intent intent = new Intent(this.this$1.context, QuestionDetailActivity.class);
        intent.putExtra("order_id", String.valueOf(item.getId()));
        intent.putExtra("question_id", String.valueOf(item.getQuestion_id()));
        // The value is always "2" whatever the order, and the key string must stay exactly as
        // written to be found again.
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
        this.this$1.this$0.startActivity(intent);
    }
}
