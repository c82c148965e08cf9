package com.melvozo.student.tools.utils;

/** Settings store under another name; see tools.helper.PrefsUtil. */
public class PrefsUtil extends com.melvozo.student.tools.helper.PrefsUtil {
}
