/*
 * Stores records as JSON arrays in one SharedPreferences file, one array per class, and keeps the
 * logged-in user as the last record of the User array, cached in memory. The user, loaded and
 * loadedFor fields together decide when getUser must read the store again; saveUser, reload,
 * delete, remove and store (for User) change them. Every public write holds the class lock, and
 * all encoding and decoding goes through JsonUtils.gson(), so its lenient adapters apply here too.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvozo.student.logic.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the logged-in user of the legacy screens and the small local tables they cache (a list of
 * records per class, as JSON in SharedPreferences). getUser() is null when nobody is logged in.
 * find/query look up the newest record whose field equals the first argument.
 */
public class UserManager {
    private static final String PREFS = "legacy_store";
    private static User user;
    private static boolean loaded;
    /** The application the held user was read for; another application reads its own store. */
    private static Context loadedFor;

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- the logged-in user ----

    public static synchronized User getUser() {
        // Compared by reference: when AppContext.get() returns a different object than the one the
        // cache was read for, the held user is discarded.
        if (loadedFor != AppContext.get()) {
            loadedFor = AppContext.get();
            loaded = false;
        }
        if (!loaded) {
            loaded = true;
            List<User> list = findAll(User.class);
            // The last record is the newest, so with several User records the most recently added
            // one is the user.
            user = list.isEmpty() ? null : list.get(list.size() - 1);
        }
        return user;
    }

    /** Forgets the user held in memory, so the next getUser reads the device store. */
    public static synchronized void reload() {
        loaded = false;
        user = null;
    }

    public static User getCurrentUser() {
        return getUser();
    }

    public static User getLoginUser() {
        return getUser();
    }

    public static void saveSession(User u) {
        saveUser(u);
    }

    public static User getInstance() {
        return getUser();
    }

    public static synchronized void saveUser(User u) {
        user = u;
        loaded = true;
        loadedFor = AppContext.get();
        // The User table is replaced, not appended to: it ends up holding only u, or nothing when
        // u is null.
        List<User> list = new ArrayList<>();
        if (u != null) list.add(u);
        // store clears loaded for User, so the next getUser reads this record back from the store
        // rather than returning u itself.
        saveList(User.class, list);
    }

    public static void setUser(User u) {
        saveUser(u);
    }

    public static void save(User u) {
        saveUser(u);
    }

    // ---- local tables ----

    private static String key(Class<?> clazz) {
        // Keyed by the fully qualified class name, so renaming or moving a class leaves its
        // earlier records under the old key, unread.
        return "table_" + clazz.getName();
    }

    private static JsonArray table(Class<?> clazz) {
        String text = prefs().getString(key(clazz), null);
        if (text == null) return new JsonArray();
        try {
            // Text that is not JSON or not an array throws here and is treated as an empty table.
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static synchronized void store(Class<?> clazz, JsonArray array) {
        prefs().edit().putString(key(clazz), array.toString()).apply();
        if (clazz == User.class) loaded = false;
    }

    /** Adds a record to its class's table (a User becomes the logged-in user). */
    public static synchronized void save(Object record) {
        if (record == null) return;
        if (record instanceof User) {
            saveUser((User) record);
            return;
        }
        JsonArray array = table(record.getClass());
        // Appended even when an equal record exists, so duplicates accumulate and the newest sits
        // last.
        array.add(JsonUtils.gson().toJsonTree(record));
        store(record.getClass(), array);
    }

    public static synchronized <T> void saveList(List<T> records) {
        if (records == null || records.isEmpty()) return;
        // The first element's class picks the table, so every record in the list is written there.
        Class<?> clazz = records.get(0).getClass();
        JsonArray array = table(clazz);
        for (T r : records) array.add(JsonUtils.gson().toJsonTree(r));
        store(clazz, array);
    }

    private static synchronized <T> void saveList(Class<T> clazz, List<T> records) {
        JsonArray array = new JsonArray();
        for (T r : records) array.add(JsonUtils.gson().toJsonTree(r));
        store(clazz, array);
    }

    public static <T> List<T> findAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (JsonElement el : table(clazz)) {
            list.add(JsonUtils.gson().fromJson(el, clazz));
        }
        return list;
    }

    public static <T> List<T> getCache(Class<T> clazz) {
        return findAll(clazz);
    }

    public static <T> List<T> getCachedList(Class<T> clazz) {
        return findAll(clazz);
    }

    public static <T> T findFirst(Class<T> clazz, String field, String[] values) {
        JsonArray array = table(clazz);
        // Scanning from the end returns the newest match.
        for (int i = array.size() - 1; i >= 0; i--) {
            if (matches(array.get(i), field, values)) {
                return JsonUtils.gson().fromJson(array.get(i), clazz);
            }
        }
        return null;
    }

    public static <T> T queryFirst(Class<T> clazz, String field, String[] values) {
        return findFirst(clazz, field, values);
    }

    public static <T> T query(Class<T> clazz, String field, String[] values) {
        return findFirst(clazz, field, values);
    }

    /** Deletes the records whose field equals the first value. */
    public static synchronized void delete(Class<?> clazz, String field, String[] values) {
        JsonArray array = table(clazz);
        JsonArray kept = new JsonArray();
        for (JsonElement el : array) {
            if (!matches(el, field, values)) kept.add(el);
        }
        store(clazz, kept);
        if (clazz == User.class) {
            loaded = false;
            user = null;
        }
    }

    /** Empties the class's table (User: logs out). */
    public static synchronized void remove(Class<?> clazz) {
        store(clazz, new JsonArray());
        if (clazz == User.class) {
            user = null;
            // loaded is set after store cleared it, so getUser returns null without reading the
            // now empty table.
            loaded = true;
        }
    }

    public static void clearCache(Class<?> clazz) {
        remove(clazz);
    }

    private static boolean matches(JsonElement el, String field, String[] values) {
        if (!el.isJsonObject()) return false;
        JsonObject o = el.getAsJsonObject();
        // Only values[0] is compared; null or empty values match records whose field is missing or
        // JSON null.
        String want = values == null || values.length == 0 ? null : values[0];
        JsonElement v = o.get(field);
        if (v == null || v.isJsonNull()) return want == null;
        // Primitives compare by their text, so a numeric field 5 matches "5" and true matches
        // "true"; object or array fields never match.
        return v.isJsonPrimitive() && v.getAsString().equals(want);
    }
}
