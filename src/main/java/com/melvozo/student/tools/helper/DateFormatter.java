package com.melvozo.student.tools.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A date as text in the given pattern. */
public class DateFormatter {
    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
