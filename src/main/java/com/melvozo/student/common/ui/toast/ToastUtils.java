/*
 * Shows short toasts and does nothing when the text or context is null. The one-argument form uses
 * the context from AppContext.get; the other form uses the given context's application context.
 */
package com.melvozo.student.common.ui.toast;

import android.content.Context;
import android.widget.Toast;

import com.melvozo.student.tools.helper.AppContext;

/** Short toasts of the legacy screens, shown on the application context. */
public class ToastUtils {

    public static void show(String text) {
        if (text == null) return;
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        if (text == null || context == null) return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
