/* Stand-in for MobTools' ResHelper (ShareSDK's helper library, not served; see README): resource ids by name. */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getBitmapRes(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id > 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
