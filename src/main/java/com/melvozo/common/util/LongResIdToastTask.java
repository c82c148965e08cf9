/*
 * Runnable that shows string resource resId as a long toast; assign both fields before run.
 */
package com.melvozo.common.util;

import android.content.Context;
import android.widget.Toast;

class LongResIdToastTask implements Runnable {
    Context context;
    int resId;

    @Override
    public void run() {
        ToastUtils.showResId(context, resId, Toast.LENGTH_LONG);
    }
}
