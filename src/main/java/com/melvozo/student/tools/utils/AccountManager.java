package com.melvozo.student.tools.utils;

/** The chat teachers under another name; see tools.helper.AccountManager. */
public class AccountManager extends com.melvozo.student.tools.helper.AccountManager {
}
