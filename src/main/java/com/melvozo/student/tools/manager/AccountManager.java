package com.melvozo.student.tools.manager;

/** The chat teachers under another name; see tools.helper.AccountManager. */
public class AccountManager extends com.melvozo.student.tools.helper.AccountManager {
}
