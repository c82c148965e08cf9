package com.melvozo.student.common.ui.dialog;

import android.content.Context;

/** The two-button question under another name; see DialogConfirm. */
public class ConfirmDialog extends DialogConfirm {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
