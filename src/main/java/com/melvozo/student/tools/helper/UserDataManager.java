package com.melvozo.student.tools.helper;

/** The chat teachers under another name; see AccountManager. */
public class UserDataManager extends AccountManager {
}
