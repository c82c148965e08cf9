/*
 * Reads the app's own PackageInfo and version name, the platform SDK level, the clock, and whether
 * the WeChat package is installed. getVersionName takes its context from AppContext.get, while the
 * other methods use the one passed in. The id sent to the server comes from ServerConfig.appId,
 * not from the package.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melvozo.student.common.config.ServerConfig;

/** The app's package information and the id it names itself with to the server. */
public class AppInfo {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package manager cannot find this app, a PackageInfo with only the package
            // name and an empty versionName is built, so callers still get an object.
            PackageInfo info = new PackageInfo();
            info.packageName = context.getPackageName();
            info.versionName = "";
            return info;
        }
    }

    public static String getAppId(Context context) {
        return ServerConfig.appId;
    }

    public static String getVersionName() {
        String v = getPackageInfo(AppContext.get()).versionName;
        // Turns a null versionName into an empty string.
        return v == null ? "" : v;
    }

    public static int getAndroidVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static long getSysTime() {
        return System.currentTimeMillis();
    }

    /** Whether the WeChat app is installed. */
    public static boolean isWeChatInstalled(Context context) {
        try {
            // A presence check only: success means the package is installed, whatever its version.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }
}
