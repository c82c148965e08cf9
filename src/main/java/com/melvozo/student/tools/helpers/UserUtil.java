package com.melvozo.student.tools.helpers;

/** The logged-in user and local tables under another name; see tools.helper.UserManager. */
public class UserUtil extends com.melvozo.student.tools.helper.UserManager {
}
