package com.melvozo.student.common.data;

import android.text.TextUtils;

/**
 * Names of the admission batches (录取批次). The servers send a batch as a number "bat":
 * 1 本科一批, 2 本科二批, 3 本科三批, 4 专科批, 5 本科提前批, 6 专科提前批; anything else has no name.
 * A major's record instead carries its level (major_type 1 本科, 2 专科) and a batch text, which
 * may be a number of the same table or already a name.
 */
public class BatchNameResolver {

    private static final String[] NAMES = {"", "本科一批", "本科二批", "本科三批", "专科批", "本科提前批", "专科提前批"};

    public static String getNameByBat(int bat) {
        return bat > 0 && bat < NAMES.length ? NAMES[bat] : "";
    }

    public static String getNameByMajorAndBatch(String majorType, String batch) {
        if (TextUtils.isEmpty(batch)) {
            return "";
        }
        try {
            int bat = Integer.parseInt(batch.trim());
            String name = getNameByBat(bat);
            // A level that disagrees with the batch number (e.g. 专科 with 本科一批) names the level only.
            if ("2".equals(majorType) && name.startsWith("本科")) {
                return "专科批";
            }
            return name;
        } catch (NumberFormatException e) {
            return batch;
        }
    }
}
