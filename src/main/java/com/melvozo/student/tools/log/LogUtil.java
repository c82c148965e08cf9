package com.melvozo.student.tools.log;

/** The log helper under another name; see Logger. */
public class LogUtil extends Logger {

    public static void i(String msg) {
        info(msg);
    }

    public static void e(String msg) {
        error(msg);
    }
}
