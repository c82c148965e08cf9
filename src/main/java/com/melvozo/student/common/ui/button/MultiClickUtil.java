package com.melvozo.student.common.ui.button;

/** Guards against repeated taps: a tap within the interval after the last accepted one is refused. */
public class MultiClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick;

    /** True when this tap may go on (false for a tap right after the last one). */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean ok = now - lastClick >= MIN_INTERVAL;
        if (ok) lastClick = now;
        return ok;
    }

    public static boolean isDblclick() {
        return isFastClick();
    }
}
