package com.melvozo.student.common.util;

/**
 * The label of a major's row in a school of a volunteer table: row 0 is "专业一", row 1 "专业二" ...
 */
public class MajorDescribeUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String getMajorDescribeByPosition(int position) {
        int n = position + 1;
        String num;
        if (n <= 10) {
            num = DIGITS[n];
        } else if (n < 20) {
            num = "十" + DIGITS[n % 10];
        } else {
            num = String.valueOf(n);
        }
        return "专业" + num;
    }
}
