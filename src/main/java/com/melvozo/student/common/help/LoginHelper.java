package com.melvozo.student.common.help;

/** The login check under another name; see AdHelper.checkLogin. */
public class LoginHelper extends AdHelper {
}
