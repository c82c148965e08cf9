package com.melvozo.student.tools.string.check;

/** Text checks under another name; see tools.core.text.StringUtils. */
public class StringCheck extends com.melvozo.student.tools.core.text.StringUtils {
}
