/*
 * Opens PersonalFilesActivity for the order at a clicked adapter position, passing only that
 * order's id as the order_id extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$16 extends ItemClickListener2 {
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$16(MyIndentActivity$2 this$1, int id) {
        super(id);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, int id) {
        // id is used as a position in mAdapter, so the order is looked up when the click happens
        // rather than captured when the listener was built.
        IndentSummaryModel item = (IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(id);
        Intent mIntent = new Intent(this.this$1.this$0, PersonalFilesActivity.class);
        mIntent.putExtra("order_id", String.valueOf(item.getId()));
        this.this$1.this$0.startActivity(mIntent);
    }
}
