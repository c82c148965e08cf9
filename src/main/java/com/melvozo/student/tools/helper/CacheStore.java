/*
 * Stores objects in a SharedPreferences file named "cache_" plus the store name. Each key holds
 * the JsonUtils JSON, and key + ".class" holds the class name used to rebuild it. write and
 * saveObject do the same as save; get and readObject do the same as read.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one object per (store, key) on the device, as its class and JSON; read gives it back (null
 * when none was kept). Saving null removes it.
 */
public class CacheStore {

    private static SharedPreferences sp(String store) {
        return AppContext.get().getSharedPreferences("cache_" + store, Context.MODE_PRIVATE);
    }

    public static void save(String store, String key, Object value) {
        SharedPreferences.Editor e = sp(store).edit();
        if (value == null) {
            e.remove(key).remove(key + ".class");
        } else {
            // Both entries go into one editor and are applied together.
            e.putString(key + ".class", value.getClass().getName()).putString(key, JsonUtils.toJson(value));
        }
        e.apply();
    }

    public static void write(String store, String key, Object value) {
        save(store, key, value);
    }

    public static void saveObject(String store, String key, Object value) {
        save(store, key, value);
    }

    public static Object read(String store, String key) {
        SharedPreferences sp = sp(store);
        String cls = sp.getString(key + ".class", null);
        String json = sp.getString(key, null);
        // If either entry is missing, the answer is null.
        if (cls == null || json == null) return null;
        try {
            return JsonUtils.fromJson(json, Class.forName(cls));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Object get(String store, String key) {
        return read(store, key);
    }

    public static Object readObject(String store, String key) {
        return read(store, key);
    }
}
