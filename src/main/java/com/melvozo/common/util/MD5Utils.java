/*
 * Hashes a string's bytes, taken in the platform default charset, with MD5 and returns 32
 * lowercase hex characters, or "" if MD5 is unavailable.
 */
package com.melvozo.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String md5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            StringBuilder sb = new StringBuilder();
            byte[] bytes = messageDigest.digest();
            for (byte b : bytes) {
                // Masking with 0xFF turns the signed byte into 0–255, so byte -1 becomes 255 and
                // "ff".
                String hexString = Integer.toHexString(b & 0xFF);
                // Values below 16 give one digit, e.g. 10 gives "a", which is padded to "0a"; the
                // loop runs at most once.
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
