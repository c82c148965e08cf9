/*
 * Both methods pass the name and keyword unchanged to the inherited highlightKeyword, so school
 * and major names are coloured the same way and a null name gives empty text.
 */
package com.melvozo.student.common.help;

import android.content.Context;
import android.text.SpannableString;

/** Keyword highlighting in school and major names; see SpanHelper.highlightKeyword. */
public class HighlightUtils extends SpanHelper {

    public static SpannableString highlightMajorName(Context context, String name, String keyword) {
        return highlightKeyword(context, name, keyword);
    }

    public static SpannableString highlightSchoolName(Context context, String name, String keyword) {
        return highlightKeyword(context, name, keyword);
    }
}
