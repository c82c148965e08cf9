package com.melvozo.student.tools.text.util;

/** Text checks under another name; see tools.core.text.StringUtils. */
public class StringUtils extends com.melvozo.student.tools.core.text.StringUtils {
}
