package com.melvozo.student.tools.helper;

import android.app.Application;
import android.content.Context;

/**
 * The application context for the legacy helpers that keep data (UserManager, PrefsUtil ...),
 * which their callers never hand a Context. Taken from the running process.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    /** The running application (asked each time, so a new application is seen); else the one set. */
    public static synchronized Context get() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Application app = (Application) at.getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (ReflectiveOperationException e) {
            // no activity thread: use the context handed in
        }
        if (context == null) throw new IllegalStateException("no application");
        return context;
    }

    /** Tests and the application may hand the context in. */
    public static synchronized void set(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }
}
