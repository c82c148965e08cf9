/*
 * Deletes everything under the app's cache directory, depth first, but keeps the directory itself.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folder. */
public class CacheCleaner {

    public static void clear(Context context) {
        delete(context.getCacheDir(), false);
    }

    private static void delete(File f, boolean self) {
        if (f == null) return;
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) delete(k, true);
        // Children go first because a directory can only be deleted once it is empty; the top call
        // passes false, so the cache folder stays.
        if (self) f.delete();
    }
}
