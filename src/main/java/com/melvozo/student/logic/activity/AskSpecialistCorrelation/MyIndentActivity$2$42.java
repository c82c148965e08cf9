/*
 * Opens a private chat for the clicked order. It builds a ChatPrivateAttr from the row and hands
 * it to ChatPrivateActivity under the "ChatPrivateAttr" key.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$2$42 extends ItemClickListener2 {
    final MyIndentActivity$2 this$1;

    MyIndentActivity$2$42(MyIndentActivity$2 this$1, int position) {
        super(position);
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v, int positin) {
        // The row is resolved through the enclosing adapter's getItem at click time.
        IndentSummaryModel item = this.this$1.getItem(positin);
        Intent intent = new Intent(this.this$1.context, ChatPrivateActivity.class);
        ChatPrivateAttr attr = new ChatPrivateAttr();
        // The chat user id is filled from the row's staff name, and the user name from the payee
        // account converted to a string. No other field of the row is passed.
        attr.setUserId(item.getStaffName());
        attr.setUserName(String.valueOf(item.getPayee_account()));
        intent.putExtra("ChatPrivateAttr", attr);
        this.this$1.this$0.startActivity(intent);
    }
}
