/*
 * Runs an optional confirm listener and then always dismisses the owner's dialog. owner must be
 * set before the first click, even when no listener is given.
 */
package com.melvozo.common.dialog;

import android.view.View;

class DismissingConfirmListener implements View.OnClickListener {
    ConfigDialog.ConfirmOnListener confirmListener;
    ConfigDialog owner;

    @Override
    public void onClick(View v) {
        if (confirmListener != null) confirmListener.onClick(v);
        owner.dialog.dismiss();
    }
}
