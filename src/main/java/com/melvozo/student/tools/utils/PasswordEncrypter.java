package com.melvozo.student.tools.utils;

/** The password form under another name; see tools.helper.PasswordEncrypter. */
public class PasswordEncrypter extends com.melvozo.student.tools.helper.PasswordEncrypter {
}
