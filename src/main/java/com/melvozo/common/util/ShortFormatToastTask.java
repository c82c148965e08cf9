/*
 * Runnable that shows a short toast of format filled with args; assign all fields before run.
 */
package com.melvozo.common.util;

import android.content.Context;
import android.widget.Toast;

class ShortFormatToastTask implements Runnable {
    Context context;
    String format;
    Object[] args;

    @Override
    public void run() {
        ToastUtils.showFormat(context, format, Toast.LENGTH_SHORT, args);
    }
}
