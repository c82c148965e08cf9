/*
 * Opens MyOrderDetailActivity for the clicked order and starts it for a result, so the activity is
 * told when that screen returns.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.activity.user.MyOrderDetailActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$40 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$40(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        // The row is fetched through the enclosing adapter's own getItem by positin, not through
        // the activity's mAdapter.
        IndentSummaryModel indentSummaryModel = this.this$1.getItem(positin);
        Intent intent = new Intent(this.this$1.context, MyOrderDetailActivity.class);
        intent.putExtra("order_id", String.valueOf(indentSummaryModel.getId()));
        // Request code 10001 is what the activity's onActivityResult receives for this return, so
        // any handling of it must key on that number.
        this.this$1.this$0.startActivityForResult(intent, 10001);
    }
}
