/*
 * Cancels the clicked row's order by handing its model and the qx TextView of the captured holder
 * to the activity's CancelIndent.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

class MyIndentActivity$2$43 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;
    /**
     * The holder is captured at construction, so the TextView passed on is the one in this
     * listener's row rather than the clicked v.
     */
    final QuickViewHolder val$helper;

    MyIndentActivity$2$43(MyIndentActivity$2 this$1, int position, QuickViewHolder quickViewHolder) {
        super(position);
        this.this$1 = this$1;
        this.val$helper = quickViewHolder;
    }

    @Override
    public void onClick(View v, int positin) {
        this.this$1.this$0.CancelIndent((IndentSummaryModel) this.this$1.this$0.mAdapter.getItem(positin), (TextView) this.val$helper.getView(R.id.qx));
    }
}
