package com.melvozo.student.tools.log;

/** The log helper under another name; see Logger. */
public class LogUtils extends LogUtil {
}
