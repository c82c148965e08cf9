package com.melvozo.student.tools.util;

/** Device information under another name; see tools.helper.AppInfo. */
public class DeviceUtils extends com.melvozo.student.tools.helper.AppInfo {
}
