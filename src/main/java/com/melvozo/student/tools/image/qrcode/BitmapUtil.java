package com.melvozo.student.tools.image.qrcode;

import android.graphics.BitmapFactory;

/** Sizes for decoding pictures smaller than they are stored. */
public class BitmapUtil {

    /**
     * The largest power of two that, dividing the picture's width and height (from a bounds-only
     * decode in options), still leaves both at least reqWidth x reqHeight; 1 for small pictures.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
