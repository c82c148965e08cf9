package com.melvozo.student.tools.pinyin;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders list items (cities, high schools ...) by their sort letter (getSortLetter): A to Z, with
 * "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<Object> {

    static String letterOf(Object o) {
        if (o == null) return "#";
        try {
            Method m = o.getClass().getMethod("getSortLetter");
            Object v = m.invoke(o);
            return v == null ? "#" : v.toString();
        } catch (ReflectiveOperationException e) {
            return "#";
        }
    }

    @Override
    public int compare(Object a, Object b) {
        String x = letterOf(a);
        String y = letterOf(b);
        if (x.equals(y)) return 0;
        if ("#".equals(x)) return 1;
        if ("#".equals(y)) return -1;
        return x.compareTo(y);
    }
}
