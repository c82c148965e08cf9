package com.melvozo.student.common.help;

/** The request loading registry under another name; see LoadingHelper. */
public class RequestHelper extends LoadingHelper {
}
