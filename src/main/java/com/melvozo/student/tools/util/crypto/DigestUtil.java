package com.melvozo.student.tools.util.crypto;

/** The password form under another name; see tools.helper.PasswordEncrypter. */
public class DigestUtil extends com.melvozo.student.tools.helper.PasswordEncrypter {
}
