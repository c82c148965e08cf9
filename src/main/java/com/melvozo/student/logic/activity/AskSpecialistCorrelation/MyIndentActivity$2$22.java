/*
 * Cancels an order from the list. onClick fetches the IndentSummaryModel at position id in
 * mAdapter and calls the outer activity's CancelIndent with it and the qx TextView of the captured
 * holder.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

class MyIndentActivity$2$22 extends ItemClickListener2 {
    /**
     * The holder is supplied at construction, so the TextView is resolved from that holder each
     * time a click arrives.
     */
    final /* synthetic */ QuickViewHolder val$helper;
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$22(MyIndentActivity$2 this$1, int id, QuickViewHolder quickViewHolder) {
        super(id);
        this.this$1 = this$1;
        this.val$helper = quickViewHolder;
    }

    @Override
    public void onClick(View view, int id) {
        this.this$1.this$0.CancelIndent((IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(id), (TextView) this.val$helper.getView(R.id.qx));
    }
}
