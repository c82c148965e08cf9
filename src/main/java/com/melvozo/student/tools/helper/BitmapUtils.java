package com.melvozo.student.tools.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Bitmaps from files and addresses, and scaling one down to at most 1280 pixels a side. */
public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / sample > MAX_SIDE || o.outHeight / sample > MAX_SIDE) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int max = Math.max(w, h);
        if (max <= MAX_SIDE) return bitmap;
        float f = MAX_SIDE / (float) max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * f), Math.round(h * f), true);
    }

    /** The image of a file path, or downloaded from an address (call off the main thread); null on failure. */
    public static Bitmap loadBitmap(String url) {
        if (!url.contains("://")) return decodeFile(url);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
