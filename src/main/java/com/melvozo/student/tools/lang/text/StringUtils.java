package com.melvozo.student.tools.lang.text;

/** Text checks under another name; see tools.core.text.StringUtils. */
public class StringUtils extends com.melvozo.student.tools.core.text.StringUtils {
}
