/*
 * Runnable that shows a long toast of string resource resId formatted with args; assign all fields
 * before run.
 */
package com.melvozo.common.util;

import android.content.Context;
import android.widget.Toast;

class LongFormatResToastTask implements Runnable {
    Context context;
    int resId;
    Object[] args;

    @Override
    public void run() {
        ToastUtils.showFormatRes(context, resId, Toast.LENGTH_LONG, args);
    }
}
