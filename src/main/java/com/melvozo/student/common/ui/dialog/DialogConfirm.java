package com.melvozo.student.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;

/**
 * A question with two buttons: the hint, the cancel button (left) and the confirm button (right).
 * A button without its own listener closes the dialog.
 */
public class DialogConfirm extends DialogTwoBtn {

    public DialogConfirm(Context context) {
        super(context, R.style.MyDialogStyleTop2);
        setTipsVisible(false);
        tv_msg_title.setVisibility(View.GONE);
    }

    public void setHint(CharSequence hint) {
        message.setText(hint);
    }

    public TextView getHintView() {
        return message;
    }

    public void setCancel(String text) {
        left_btn.setText(text);
    }

    public void setConfirm(String text) {
        right_btn.setText(text);
    }

    public void setCancelClick(View.OnClickListener listener) {
        left_btn.setOnClickListener(listener);
    }

    public void setConfirmClick(View.OnClickListener listener) {
        right_btn.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }
}
