package com.melvozo.student.tools.helper;

/** The login keeper under another name; see LoginSessionHelper. */
public class SessionUtil extends LoginSessionHelper {
}
