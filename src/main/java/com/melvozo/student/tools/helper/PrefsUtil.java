/*
 * Reads and writes one private SharedPreferences file, choosing the typed put or get by the
 * runtime type of the value or default; the named helpers all funnel into put and get.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the legacy screens (SharedPreferences "legacy_prefs"). get returns the stored
 * value in the type of the default (String, Integer, Boolean, Long, Float), or the default.
 */
public class PrefsUtil {
    private static final String NAME = "legacy_prefs";

    private static SharedPreferences sp() {
        return AppContext.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        // A null value removes the key; types without a typed setter, such as Double, are kept as
        // their String.valueOf text.
        if (value == null) e.remove(key);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, String.valueOf(value));
        e.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // An absent key returns the default itself, even null, before any typed read.
        if (!sp.contains(key)) return defaultValue;
        try {
            if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
            if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
            if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
            if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
            return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void save(String key, Object value) {
        put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return (String) get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // get always returns an Integer here, since the int default is boxed and a mismatched
        // stored type falls back to it.
        return (Integer) get(key, defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
