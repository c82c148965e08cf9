package com.melvozo.student.tools.utils;

/** The login keeper under another name; see tools.helper.LoginSessionHelper. */
public class LoginSessionHelper extends com.melvozo.student.tools.helper.LoginSessionHelper {
}
