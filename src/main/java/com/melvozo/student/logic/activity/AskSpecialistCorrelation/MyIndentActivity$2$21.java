/*
 * Reads the IndentSummaryModel at position id from the outer activity's mAdapter and passes it to
 * getWishTable. Beyond that outer reference, the listener keeps no state of its own.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$21 extends ItemClickListener2 {
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$21(MyIndentActivity$2 this$1, int id) {
        super(id);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View view, int id) {
        this.this$1.this$0.getWishTable((IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(id));
    }
}
