package com.melvozo.student.common.help;

import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongExtension;

/** Turns the chat input bar off (e.g. while the user is muted) and on again. */
public class InputBarHelper {

    public static void disableInput(RongExtension extension) {
        setEnabled(extension, false);
    }

    public static void enableInput(RongExtension extension) {
        setEnabled(extension, true);
    }

    private static void setEnabled(View v, boolean enabled) {
        if (v == null) return;
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) setEnabled(g.getChildAt(i), enabled);
        }
    }
}
