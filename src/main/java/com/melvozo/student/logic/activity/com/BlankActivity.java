/*
 * Shows a notice dialog built from launch data and finishes the activity when the dialog closes.
 * Message type 1 in the plain intent extras, or in a "launchBundle" bundle extra, shows the
 * dialog.
 */
package com.melvozo.student.logic.activity.com;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.DialogThreeBtn;

public class BlankActivity extends BaseActivity {

    DialogThreeBtn shortMsgDialog ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public void initData() {
        showNotice();
    }

    /**
     * 通知
     */

    private void showNotice() {
        // A new dialog is created on every call. If no source carries type 1 it is never shown,
        // and the activity stays on its blank layout.
        shortMsgDialog = new DialogThreeBtn(this, R.style.MyDialogStyleTop);


        Bundle bundle = getIntent().getBundleExtra("launchBundle");
        /**
         * 来自Intent参数的消息
         */
        int msg_type = getIntent().getIntExtra("msg_type", 6);
        // When both sources carry type 1, the dialog is set up twice, and the bundle's title and
        // message are the ones left showing.
        if (msg_type == 1) {
            setDialog();
            shortMsgDialog.setMsgTitle(getIntent().getStringExtra("msg_title"));
            shortMsgDialog.setShortMessage(getIntent().getStringExtra("msg_describe"));

        }

        /**
         * 来自launchBundle的消息
         */
        if (bundle != null) {
            int result = bundle.getInt("msg_type");
            if (result == 1) {
                setDialog();
                shortMsgDialog.setMsgTitle(bundle.getString("title"));
                shortMsgDialog.setShortMessage(bundle.getString("msg_describe"));
            }
        }
    }

    private void setDialog() {
        shortMsgDialog.show();

        //对话框关闭
        shortMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        // The right button only dismisses the dialog, and the dismiss listener then finishes the
        // activity.
        shortMsgDialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shortMsgDialog.dismiss();
            }
        });
    }
}
