package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melvozo.student.R;

/** A dialog that shows the view it is given. */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, View view) {
        super(context, R.style.MyDialogStyleTop2);
        setContentView(view);
    }
}
