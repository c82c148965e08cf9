package com.melvozo.student.tools.helper;

/** The logged-in user and local tables under another name; see tools.helper.UserManager. */
public class UserUtils extends com.melvozo.student.tools.helper.UserManager {
}
