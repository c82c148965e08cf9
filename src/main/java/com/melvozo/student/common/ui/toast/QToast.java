package com.melvozo.student.common.ui.toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the legacy screens. makeText builds one for the caller to show. */
public class QToast {

    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String text) {
        if (context == null || text == null) return;
        makeText(context, text).show();
    }

    public static void toast(Context context, int resId) {
        if (context == null) return;
        toast(context, context.getString(resId));
    }
}
