/*
 * Opens OneToOneServeSummaryActivity for the order this listener was built with. It passes expert
 * id, type, order id and goods code as extras.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$36 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;
    /**
     * The model is fixed at construction and onClick reads only this field, so positin plays no
     * part in choosing the order.
     */
    final IndentSummaryModel val$item;

    MyIndentActivity$2$36(MyIndentActivity$2 this$1, int position, IndentSummaryModel indentSummaryModel) {
        super(position);
        this.this$1 = this$1;
        this.val$item = indentSummaryModel;
    }

    @Override
    public void onClick(View v, int positin) {
        Intent intent = new Intent(this.this$1.context, OneToOneServeSummaryActivity.class);
        intent.putExtra("expert_id", String.valueOf(this.val$item.getExpert_id()));
        intent.putExtra("type", this.val$item.getGoods_obj_relate());
        // Only expert and order ids are converted to strings. Type and goods_code go in as their
        // getters return them, so the receiver must read each extra with the matching type.
        intent.putExtra("order_id", String.valueOf(this.val$item.getId()));
        intent.putExtra("goods_code", this.val$item.getGoods_id());
        this.this$1.this$0.startActivity(intent);
    }
}
