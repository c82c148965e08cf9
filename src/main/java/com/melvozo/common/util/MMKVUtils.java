/*
 * Static facade over the default MMKV instance. init must run before any put or get, since store
 * is null until then and every other method dereferences it. Missing keys fall back to defaults:
 * false for getBoolean, 0 for getInt, "" for getString, or the value passed to the OrDefault
 * variants and to getLong.
 */
package com.melvozo.common.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    private static MMKV store;

    public static void init(Context context) {
        MMKV.initialize(context);
        store = MMKV.defaultMMKV();
    }

    /**
     * Save data in MMKV
     *
     * @param key   key
     * @param value Boolean value
     */
    public static void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    public static void putInt(String key, int value) {
        store.encode(key, value);
    }

    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static void putString(String key, String value) {
        store.encode(key, value);
    }

    public static Boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public static Boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static int getInt(String key) {
        return store.decodeInt(key, 0);
    }

    /**
     * The int default is widened to long.
     */
    public static long getLong(String key, int defaultValue) {
        return store.decodeLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {

        return store.decodeString(key, defaultValue);
    }
}
