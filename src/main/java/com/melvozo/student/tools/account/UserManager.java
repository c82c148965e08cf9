package com.melvozo.student.tools.account;

/** The logged-in user and local tables: see tools.helper.UserManager; the same class under another name. */
public class UserManager extends com.melvozo.student.tools.helper.UserManager {
}
