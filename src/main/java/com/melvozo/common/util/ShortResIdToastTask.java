/*
 * Runnable that shows string resource resId as a short toast; assign both fields before run.
 */
package com.melvozo.common.util;

import android.content.Context;
import android.widget.Toast;

class ShortResIdToastTask implements Runnable {
    Context context;
    int resId;

    @Override
    public void run() {
        ToastUtils.showResId(context, resId, Toast.LENGTH_SHORT);
    }
}
