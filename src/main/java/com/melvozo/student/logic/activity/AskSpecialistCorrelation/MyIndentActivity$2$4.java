/*
 * Cancels the order shown in the clicked row. It passes the row's model and the holder's qx
 * TextView to CancelIndent on the activity.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

class MyIndentActivity$2$4 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;
    /**
     * The holder is kept from construction, so the view passed to CancelIndent is this row's qx
     * view, not the view v that received the click.
     */
    final QuickViewHolder val$helper;

    MyIndentActivity$2$4(MyIndentActivity$2 this$1, int position, QuickViewHolder quickViewHolder) {
        super(position);
        this.this$1 = this$1;
        this.val$helper = quickViewHolder;
    }

    @Override
    public void onClick(View v, int positin) {
        this.this$1.this$0.CancelIndent((IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(positin), (TextView) this.val$helper.getView(R.id.qx));
    }
}
