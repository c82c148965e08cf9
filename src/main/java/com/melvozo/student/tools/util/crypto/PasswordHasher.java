package com.melvozo.student.tools.util.crypto;

/** The password form under another name; see tools.helper.PasswordEncrypter. */
public class PasswordHasher extends com.melvozo.student.tools.helper.PasswordEncrypter {
}
