/*
 * Opens OneToOneServeSummaryActivity for the order captured at construction. The expert id, goods
 * relation type, order id and goods id travel as extras, and the outer activity starts the screen.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$23 extends ItemClickListener2 {
    /**
     * Because the item is stored here, onClick ignores its id argument and cannot pick up a
     * different adapter entry.
     */
    final /* synthetic */ IndentSummaryModel val$item;
    final /* synthetic */ MyIndentActivity$2 this$1;

    MyIndentActivity$2$23(MyIndentActivity$2 this$1, int id, IndentSummaryModel indentSummaryModel) {
        super(id);
        this.this$1 = this$1;
        this.val$item = indentSummaryModel;
    }

    @Override
    public void onClick(View view, int id) {
        Intent mIntent = new Intent(this.this$1.context, OneToOneServeSummaryActivity.class);
        mIntent.putExtra("expert_id", String.valueOf(this.val$item.getExpert_id()));
        // type and goods_code keep the types their getters return. Only the expert id and the
        // order id are converted to String.
        mIntent.putExtra("type", this.val$item.getGoods_obj_relate());
        mIntent.putExtra("order_id", String.valueOf(this.val$item.getId()));
        mIntent.putExtra("goods_code", this.val$item.getGoods_id());
        this.this$1.this$0.startActivity(mIntent);
    }
}
