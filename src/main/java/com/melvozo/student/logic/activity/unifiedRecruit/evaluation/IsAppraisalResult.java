/*
 * Static checks report whether a saved value is missing. Each check reads one key, built as the
 * decimal string of code plus a fixed offset. The PrefsUtil checks return true when the stored
 * string is empty or null, and the CacheStore checks return true when read returns null.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.PrefsUtil;

public  class IsAppraisalResult {
    public static boolean getMakeupName2(int code) {
        // Worked example: code 100 reads key "111". The default is "", so an absent key counts as
        // missing.
        return "".equals(PrefsUtil.getString("" + (code + 11), "")) || PrefsUtil.getString("" + (code + 11), "") == null;
    }

    public static boolean getMakeupName(int code) {
        return "".equals(PrefsUtil.getString("" + (code + 10), "")) || PrefsUtil.getString("" + (code + 10), "") == null;
    }

    public static boolean getBaogaoData(int code) {
        // Reads group "file_key" with key code+2. getMbtiResult1 and getDananResult share offset 4
        // but read different stores.
        return CacheStore.read("file_key", (code + 2) + "") == null;
    }

    public static boolean getHollandResult1(int code) {
        return CacheStore.read("file", (code + 1) + "") == null;
    }

    public static boolean getMbtiResult1(int code) {
        return CacheStore.read("file", (code + 4) + "") == null;
    }

    public static boolean getDananResult(int code) {
        return "".equals(PrefsUtil.getString("" + (code + 4), "")) || PrefsUtil.getString("" + (code + 4), "") == null;
    }

    public static boolean getMakeupShool(int code) {
        return CacheStore.read("file_key", (code + 10) + "") == null;
    }

}
