package com.melvozo.student.tools.helper;

/** Settings store under another name; see PrefsUtil. */
public class SpUtil extends PrefsUtil {
}
