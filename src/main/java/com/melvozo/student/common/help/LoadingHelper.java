package com.melvozo.student.common.help;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps which requests are loading (by address) and small values saved under a key, for the
 * screens that share them. dismiss/hide end all loading; refresh forgets everything.
 */
public class LoadingHelper {
    private static final LoadingHelper INSTANCE = new LoadingHelper();

    protected LoadingHelper() {
    }
    private final Set<String> loading = new HashSet<>();
    private final Map<String, Object> values = new HashMap<>();

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void show(String key) {
        loading.add(key);
    }

    public synchronized boolean isLoading(String key) {
        return loading.contains(key);
    }

    public synchronized void cancel(String key) {
        loading.remove(key);
    }

    public synchronized void reset(String key) {
        loading.remove(key);
        values.remove(key);
    }

    public synchronized void dismiss() {
        loading.clear();
    }

    public void hide() {
        dismiss();
    }

    public synchronized void refresh() {
        loading.clear();
        values.clear();
    }

    public synchronized void save(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** The key a screen saves this call's values under: the call's method name, e.g. "news_detail". */
    public String getCacheKey(String url) {
        return ApiHelper.getInstance().getMethodName(url);
    }
}
