/*
 * Opens LiuxuePingjiaActivity and hands it the whole clicked IndentSummaryModel as a single extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.activity.user.LiuxuePingjiaActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$45 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$45(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        IndentSummaryModel indentSummary = this.this$1.getItem(positin);
        Intent intent = new Intent(this.this$1.context, LiuxuePingjiaActivity.class);
        // Passing the model object needs IndentSummaryModel to be Serializable or Parcelable. The
        // key is the model's own TAG constant, which the receiver must use to read it back.
        intent.putExtra(IndentSummaryModel.TAG, indentSummary);
        this.this$1.this$0.startActivity(intent);
    }
}
