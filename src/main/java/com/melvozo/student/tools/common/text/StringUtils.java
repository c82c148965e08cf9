package com.melvozo.student.tools.common.text;

/** Text checks under another name; see tools.core.text.StringUtils. */
public class StringUtils extends com.melvozo.student.tools.core.text.StringUtils {
}
