/*
 * Runnable that shows message as a long toast through ToastUtils; assign both fields before run.
 */
package com.melvozo.common.util;

import android.content.Context;
import android.widget.Toast;

class LongToastTask implements Runnable {
    Context context;
    CharSequence message;

    @Override
    public void run() {
        ToastUtils.showToast(context, message, Toast.LENGTH_LONG);
    }
}
