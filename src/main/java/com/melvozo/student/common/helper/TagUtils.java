package com.melvozo.student.common.helper;

/**
 * The label of a school's place in a volunteer table: places 1, 2, 3 ... are the parallel
 * volunteers A, B, C ... (no 0 or below: empty).
 */
public class TagUtils {

    public static String getTag(int no) {
        if (no <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int n = no;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }
}
