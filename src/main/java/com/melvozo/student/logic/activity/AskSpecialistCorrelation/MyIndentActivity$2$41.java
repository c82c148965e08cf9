/*
 * Sends the clicked order to PaymentActivity. The row's goods id and order id are packed into a
 * PayGoods object and passed as an extra.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$41 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$41(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        // The row comes from the enclosing adapter by positin at click time.
        IndentSummaryModel indentSummaryModel = this.this$1.getItem(positin);
        Intent intent = new Intent(this.this$1.context, PaymentActivity.class);
        PayGoods payGoods = new PayGoods();
        payGoods.setGoodsId(indentSummaryModel.getGoods_id());
        // The order id, converted to a string, is stored in the goods-name field of PayGoods.
        payGoods.setGoodsName(String.valueOf(indentSummaryModel.getId()));
        // Putting an object extra requires PayGoods to be Serializable or Parcelable, and the
        // receiver must read it under the same "PayGoods" key.
        intent.putExtra("PayGoods", payGoods);
        this.this$1.this$0.startActivity(intent);
    }
}
