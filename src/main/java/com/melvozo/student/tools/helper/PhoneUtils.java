package com.melvozo.student.tools.helper;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Phone number checks (a mainland mobile number: 11 digits starting with 1[3-9]), the SMS code in a
 * message, and the schools the user follows as kept on the device.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    private static final String FOLLOWED = "followed_schools";

    public static boolean isPhone(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isPhone(s);
    }

    public static boolean isMobile(String s) {
        return isPhone(s);
    }

    /** The first 4 to 6 digit number in an SMS text, or null. */
    public static String findSmsCode(String body) {
        if (body == null) return null;
        Matcher m = CODE.matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static Set<String> followed() {
        String s = (String) PrefsUtil.get(FOLLOWED, "");
        Set<String> set = new HashSet<>();
        for (String x : s.split(",")) if (!x.isEmpty()) set.add(x);
        return set;
    }

    private static void store(Set<String> set) {
        StringBuilder sb = new StringBuilder();
        for (String x : set) {
            if (sb.length() > 0) sb.append(',');
            sb.append(x);
        }
        PrefsUtil.put(FOLLOWED, sb.toString());
    }

    public static void addFollowedSchool(int schoolId) {
        Set<String> set = followed();
        set.add(String.valueOf(schoolId));
        store(set);
    }

    /** Flips the school between followed and not followed. */
    public static void updateCollectedSchool(int schoolId) {
        Set<String> set = followed();
        String id = String.valueOf(schoolId);
        if (!set.remove(id)) set.add(id);
        store(set);
    }

    public static boolean isFollowedSchool(int schoolId) {
        return followed().contains(String.valueOf(schoolId));
    }
}
