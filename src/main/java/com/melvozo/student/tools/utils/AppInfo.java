package com.melvozo.student.tools.utils;

/** App information under another name; see tools.helper.AppInfo. */
public class AppInfo extends com.melvozo.student.tools.helper.AppInfo {
}
