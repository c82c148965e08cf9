/*
 * Loads an image URL into an ImageView with Glide, center-cropped, and shows a fallback resource
 * while loading and on error. Both methods build the same request.
 */
package com.melvozo.student.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvozo.student.R;

public class GlideUtil {

    public static void load(Context context, ImageView imageView, String url, int imgDef) {
        // A resource id of 0 means none was given, so the default image is used instead.
        if (imgDef == 0) {
            imgDef = R.mipmap.common_img_login;
        }
        int finalImgDef = imgDef;

        Glide.with(context)
                .load(url)
                .placeholder(finalImgDef).centerCrop().error(imgDef)
                .into(imageView);

    }

    public static void loadFrosted(Context context, ImageView imageView, String url, int imgDef) {
        if (imgDef == 0) {
            imgDef = R.mipmap.common_img_login;
        }
        int finalImgDef = imgDef;

        Glide.with(context)
                .load(url)
                .placeholder(finalImgDef).centerCrop().error(imgDef)
                .into(imageView);

    }
}
