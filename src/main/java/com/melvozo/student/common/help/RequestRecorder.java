/*
 * A single instance for the whole process keeps two maps keyed by the address: how many times each
 * was recorded, and the clock time of the latest record. Every method is synchronized on that
 * instance.
 */
package com.melvozo.student.common.help;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the requests a screen sends, by address: how often and when last.
 */
public class RequestRecorder {
    private static final RequestRecorder INSTANCE = new RequestRecorder();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Long> last = new HashMap<>();

    private RequestRecorder() {
    }

    public static RequestRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String url) {
        Integer n = counts.get(url);
        // The first record stores 1; three records of one address give 3.
        counts.put(url, n == null ? 1 : n + 1);
        last.put(url, System.currentTimeMillis());
    }

    public synchronized int getCount(String url) {
        Integer n = counts.get(url);
        return n == null ? 0 : n;
    }

    public synchronized long getLastTime(String url) {
        Long t = last.get(url);
        // 0 means the address was never recorded.
        return t == null ? 0 : t;
    }
}
