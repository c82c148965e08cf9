package com.melvozo.student.common.ui;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bundled JSON files in assets/ (major categories, test questions, study-abroad majors).
 * getFromAssets takes the asset's file name as it is; getJson takes a bare name and reads
 * "name.json". A missing or unreadable asset gives an empty string.
 */
public class getJsonData {

    public static String getJson(String name, Context context) {
        return getFromAssets(name + ".json", context);
    }

    public static String getFromAssets(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
