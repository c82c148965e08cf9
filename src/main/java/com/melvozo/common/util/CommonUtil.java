/*
 * Static helpers for an Android app: permission and network checks, keyboard hiding, phone masking
 * and validation, unit and resource lookups, a device identifier, asset reading, a configured
 * options picker and a comma-separated recent-history list kept in MMKV. The device identifier
 * path runs getDeviceId, then buildDeviceId, then getUuid, which persists a random UUID. The
 * history path runs addToHistory through splitToList and join, so MMKVUtils.init must have run
 * before it or getStringList is called. The static fields lastClickTime, deviceUuid and
 * optionsPicker are shared by all callers without synchronization.
 */
package com.melvozo.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melvozo.student.App;
import com.melvozo.student.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CommonUtil {
    /**
     * Milliseconds of the last click isFastClick accepted; starting at 0 means the first call is
     * always accepted.
     */
    private static long lastClickTime;
    /**
     * Last UUID read or generated by getUuid; each call overwrites it from preferences.
     */
    private static String deviceUuid;
    /**
     * Most recent picker built by createOptionsPicker; each call replaces it.
     */
    protected static OptionsPickerView optionsPicker;

    /**
     * 判断运行此应用是否允许某种权限
     *
     * @return true：允许权限，其余false
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        // Stops at the first denied permission; an empty array yields true.
        for (String permission : permissions) {
            int permissionStatus = packageManager.checkPermission(permission, packageName);
            if (PackageManager.PERMISSION_DENIED == permissionStatus) {
                return false;
            }
        }
        return true;
    }

    /**
     * 隐藏所有的键盘
     */
    public static void hideKeyboard(Activity activity) {
        //如果软键盘已打开，先关闭

        View v = activity.getWindow().peekDecorView();// 得到当前页面的视图
        // peekDecorView gives null before the window's decor exists, in which case nothing is
        // hidden.
        if (v != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFrom(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 手机号中间用*号代替
     */
    public static String maskPhone(String phone) {
        // Null or empty gives ""; indices 3 to 6 become '*', so "13812345678" gives "138****5678",
        // "12345" gives "123**" and inputs of three characters or fewer are unchanged.
        if (!TextUtils.isEmpty(phone)) {
            int len = phone.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                if (i > 2 && i < 7) {
                    sb.append("*");
                } else {
                    sb.append(phone.charAt(i));
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static int dp2px(double dpValue) {
        final double scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28; density comes from system resources, not a context.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取网络状态
     *
     * @param context Context
     * @return 0: 无网络 1：wifi  2：UMTS 且未漫游  3：其他移动网络
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network yields 0; active types other than wifi or mobile also stay 0.
        if (networkInfo == null) return netType;
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only the UMTS subtype while not roaming yields 2; any other mobile subtype, or
            // roaming, yields 3.
            netType = nSubType == TelephonyManager.NETWORK_TYPE_UMTS && !telephonyManager.isNetworkRoaming() ? 2 : 3;
        }
        return netType;
    }

    /**
     * 获取APP的渠道
     *
     * @return 渠道
     */
    public static String getChannel(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null) {
                    Bundle bundle = info.metaData;
                    if (bundle != null) {
                        // Bundle.getString returns null when "CHANNEL" is absent or not a String,
                        // so callers can get null; "" comes back only when lookup fails or there
                        // is no metadata.
                        return bundle.getString("CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static int getColor2(Context context, @ColorRes int resId) {
        return context.getResources().getColor(resId);
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            // The identifier is read through App.getApplication()'s resolver; the passed context
            // is used only by the buildDeviceId fallback, taken when the value is empty or any
            // exception occurs.
            String deviceId = Settings.System.getString(App.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                return buildDeviceId(context);
            } else {
                return deviceId;
            }
        } catch (Exception e) {
            return buildDeviceId(context);
        }

    }

    /**
     * 根据Asset 目录下的filePath获取文本内容,如果是大文件，这个方法会比较耗时
     */
    public static String readAssetFile(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the stream; readLine drops line terminators, so "a\nb" returns
        // "ab", and on IOException whatever was read so far is returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 以保存的 UUID 生成设备标识
     */
    public static String buildDeviceId(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            String uuid = getUuid(context);
            if (!TextUtils.isEmpty(uuid)) {
                // The identifier is "id" followed by the stored UUID.
                sb.append("id").append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append(getUuid(context));
        }
        return sb.toString();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; an id of 0 means it was not found and the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getString2(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static String formatDate(Date date, String format) {
        // A fresh SimpleDateFormat per call in the default locale means no instance is shared
        // between threads; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    public static String urlDecode(String url) {
        String result = "";
        if (null == url) {
            return "";
        }
        try {
            // Decodes %XX escapes and turns '+' into a space; malformed escapes throw
            // IllegalArgumentException, which is not caught.
            result = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUuid(Context context) {
        // The UUID lives under key "uuid" in the private "uuid" preferences file; commit writes
        // synchronously, so later calls return the same value for this install.
        SharedPreferences sharedPreferences = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            deviceUuid = sharedPreferences.getString("uuid", "");
        }
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("uuid", deviceUuid).commit();
        }
        return deviceUuid;
    }

    /**
     * Returns null if the package lookup fails.
     */
    public static synchronized String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds a picker with the custom layout, 15 text size, 9 visible items, no cycling, initial
     * selection 0,0,0 and outside taps not cancelling; the result is also stored in optionsPicker.
     */
    public static OptionsPickerView createOptionsPicker(Activity activity, CustomListener customListener, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, selectListener);
        builder.setOptionsSelectChangeListener(changeListener);
        builder.setLayoutRes(R.layout.my_pickerview_options, customListener);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0F);
        builder.setItemVisibleCount(0x9);
        builder.isCenterLabel(false);
        builder.isDialog(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0, 0, 0);
        builder.setOutSideCancelable(false);
        builder.isRestoreItem(true);
        optionsPicker = builder.build();

        return optionsPicker;
    }

    /**
     * Keeps at most ten comma-separated values, newest first: empty history stores just value, a
     * value already first changes nothing, an existing value moves to the front ("a,b,c" plus "b"
     * gives "b,a,c"), and a new one is prepended; values must not contain commas.
     */
    public static void addToHistory(String key, String value) {
        String history = MMKVUtils.getStringOrDefault(key, "");
        if (history != null && history.length() > 0) {
            List<String> stringList = splitToList(history, ",", "");
            boolean hasHistory = false;
            int index = 0;
            // Records the index of the last matching entry.
            for (int i = 0; i < stringList.size(); i++) {
                if (stringList.get(i).equals(value)) {
                    hasHistory = true;
                    index = i;
                }
            }
            if (hasHistory) {
                if (index == 0) return;
                stringList.remove(index);
                stringList.add(0, value);
                MMKVUtils.putString(key, join(stringList, ","));
            } else {
                // At ten entries the oldest is dropped: text after the last comma is cut, then
                // value is prepended, keeping the count at ten.
                if (stringList.size() < 10) {
                    history = value + "," + history;
                } else {
                    int last = history.lastIndexOf(",");
                    history = value + "," + history.substring(0, last);
                }
                MMKVUtils.putString(key, history);
            }
        } else {
            MMKVUtils.putString(key, value);
        }
    }

    /**
     * 判断是否是手机号
     */
    public static boolean isPhoneNumber(String phone) throws PatternSyntaxException {
        // Matches only whole eleven-digit strings made of one of the listed three-digit prefixes
        // plus eight digits; a null phone throws NullPointerException from matcher.
        String PHONE_REGEX = "^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147|145))\\d{8}$";
        Pattern pattern = Pattern.compile(PHONE_REGEX);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Returns true when under 500 ms have passed since the last accepted click; rejected calls do
     * not move the timestamp, so taps at 0, 300, 600 and 900 ms are accepted, rejected, accepted,
     * rejected.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only mobile and wifi connections count; any other transport yields false.
        NetworkInfo net_info_mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo net_info_wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (net_info_mobile != null && net_info_mobile.isConnected()) {
            return true;
        } else if (net_info_wifi != null && net_info_wifi.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Elements are joined with separator between them, e.g. ["a","b"] with "," gives "a,b"; an
     * empty list gives "".
     */
    public static String join(List<String> list, String separator) {
        int listSize = list.size();
        if (listSize <= 0) {
            return "";
        }
        StringBuilder strBuffer = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    strBuffer.append(list.get(i));
                } else {
                    strBuffer.append(separator);
                    strBuffer.append(list.get(i));
                }
            }
        }
        return strBuffer.toString();
    }

    public static List<String> getStringList(String key) {
        String json = MMKVUtils.getStringOrDefault(key, "");
        // Reads the comma-separated value stored under key and splits it with no prefix; a missing
        // key gives an empty list.
        return splitToList(json, ",", "");
    }

    public static List<String> splitToList(String json, String token, String add) {
        List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            // split treats token as a regular expression; empty segments are skipped and add is
            // prepended, so "a,,b" with add "#" gives ["#a","#b"]; null or empty input gives an
            // empty list.
            String[] datas = json.split(token);
            for (int i = 0; i < datas.length; i++) {
                if (TextUtils.isEmpty(datas[i])) {
                    continue;
                }
                data.add(add + datas[i]);
            }
        }

        return data;
    }
}
