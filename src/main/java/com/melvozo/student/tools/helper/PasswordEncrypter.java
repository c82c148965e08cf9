/*
 * Hashes a password with MD5 over its UTF-8 bytes into hex text; digest and hash give the same
 * result.
 */
package com.melvozo.student.tools.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The form a password is sent and kept in: its MD5 digest as 32 lower-case hex digits. */
public class PasswordEncrypter {

    public static String encrypt(String password) {
        if (password == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff turns a negative byte into 0..255, so byte -1 prints as "ff" and
            // each byte gives exactly two digits.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String password) {
        return encrypt(password);
    }

    public static String hash(String password) {
        return encrypt(password);
    }
}
