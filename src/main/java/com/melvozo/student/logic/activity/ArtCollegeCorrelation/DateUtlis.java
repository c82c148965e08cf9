package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the legacy screens. The times* methods take a server time in seconds since the
 * epoch, as text; getTime1 gives the present time in the same unit, for the countdowns.
 */
public class DateUtlis {

    private static String format(String seconds, String pattern) {
        if (seconds == null) {
            return "";
        }
        try {
            long value = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String times2(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    public static String times3(String seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    public static String times4(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String times5(String seconds) {
        return format(seconds, "MM-dd");
    }

    public static String times6(String seconds) {
        return format(seconds, "yyyy.MM.dd");
    }

    /** The present time in seconds since the epoch. */
    public static long getTime1() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Whole days in a count of seconds. */
    public static String formatLongToTimeDayStr(long seconds) {
        return String.valueOf(seconds / (24L * 3600L));
    }

    /** The part of a count of seconds below one day, as HH:mm:ss. */
    public static String formatLongToTimeStr(long seconds) {
        long rest = seconds % (24L * 3600L);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", rest / 3600L, (rest % 3600L) / 60L, rest % 60L);
    }

    /** How long ago a time in seconds was: just now, minutes, hours, days, else the date. */
    public static String getPastTime(String seconds) {
        long then;
        try {
            then = Long.parseLong(seconds.trim());
        } catch (RuntimeException e) {
            return seconds == null ? "" : seconds;
        }
        long past = getTime1() - then;
        if (past < 60L) {
            return "刚刚";
        } else if (past < 3600L) {
            return past / 60L + "分钟前";
        } else if (past < 24L * 3600L) {
            return past / 3600L + "小时前";
        } else if (past < 30L * 24L * 3600L) {
            return past / (24L * 3600L) + "天前";
        }
        return times2(seconds);
    }
}
