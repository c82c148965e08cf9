package com.melvozo.student.tools.core.text;

/** Text checks: empty means null, "" or only spaces, or the text "null". */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }
}
