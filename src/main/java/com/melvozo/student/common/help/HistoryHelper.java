package com.melvozo.student.common.help;

import com.melvozo.student.tools.helper.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/** Search histories kept on the device under a key: newest first, no repeats, at most 10. */
public class HistoryHelper {
    private static final int MAX = 10;
    private static final String SEP = "\u0001";

    public static List<String> get(String key) {
        List<String> list = new ArrayList<>();
        String s = (String) PrefsUtil.get("history_" + key, "");
        for (String x : s.split(SEP)) if (!x.isEmpty()) list.add(x);
        return list;
    }

    public static List<String> getHistory(String key) {
        return get(key);
    }

    private static void store(String key, List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String x : list) {
            if (sb.length() > 0) sb.append(SEP);
            sb.append(x);
        }
        PrefsUtil.put("history_" + key, sb.toString());
    }

    public static void add(String key, String word) {
        if (word == null || word.trim().isEmpty()) return;
        List<String> list = get(key);
        list.remove(word);
        list.add(0, word);
        while (list.size() > MAX) list.remove(list.size() - 1);
        store(key, list);
    }

    public static void addHistory(String key, String word) {
        add(key, word);
    }

    public static void remove(String key, String word) {
        List<String> list = get(key);
        list.remove(word);
        store(key, list);
    }

    public static void removeHistory(String key, String word) {
        remove(key, word);
    }
}
