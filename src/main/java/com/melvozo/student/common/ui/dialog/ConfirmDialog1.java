package com.melvozo.student.common.ui.dialog;

import android.content.Context;

/** The two-button question under another name; see DialogConfirm. */
public class ConfirmDialog1 extends DialogConfirm {
    public ConfirmDialog1(Context context) {
        super(context);
    }
}
