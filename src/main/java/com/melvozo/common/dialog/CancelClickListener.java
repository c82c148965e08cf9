/*
 * Forwards a cancel click to the owner's optional listener and then always dismisses the owner's
 * dialog. owner must be set before the first click.
 */
package com.melvozo.common.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    ConfigDialog owner;

    @Override
    public void onClick(View v) {
        if (owner.confirmAndCancelListener != null) owner.confirmAndCancelListener.onCancelClick(v);
        owner.dialog.dismiss();
    }
}
