/*
 * colorSpan and its aliases colorText and highlight(5 arguments) colour one range in a colour
 * resource. highlightKeyword and highlight(3 arguments) colour every keyword match in the fixed
 * HIGHLIGHT colour. Null text comes back as an empty SpannableString.
 */
package com.melvozo.student.common.help;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/** Coloured parts of a text: a range in a colour resource, or each place a keyword occurs. */
public class SpanHelper {
    /**
     * The 0xFF alpha makes it opaque; the colour is the same green LabelHelper parses from
     * "#00BD9F".
     */
    private static final int HIGHLIGHT = 0xFF00BD9F;

    /** text with [start, start + length) in the colour resource. */
    public static SpannableString colorSpan(Context context, int colorRes, String text, int start, int length) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // The end is clamped to the text: "abcdef" with start 4 and length 5 gives end 6, so "ef"
        // is coloured.
        int end = Math.min(s.length(), start + length);
        // A negative start, a start at or past the end, or a zero or negative length leave the
        // text plain.
        if (start >= 0 && start < end) {
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString colorText(Context context, int colorRes, String text, int start, int length) {
        return colorSpan(context, colorRes, text, start, length);
    }

    public static SpannableString highlight(Context context, int colorRes, String text, int start, int length) {
        return colorSpan(context, colorRes, text, start, length);
    }

    /** text with every occurrence of the keyword in the highlight colour. */
    public static SpannableString highlightKeyword(Context context, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // indexOf with an empty keyword would return the same position each time and from would
        // never advance, so the empty keyword returns before the loop.
        if (TextUtils.isEmpty(keyword) || text == null) return s;
        int from = 0;
        while (true) {
            int i = text.indexOf(keyword, from);
            if (i < 0) break;
            s.setSpan(new ForegroundColorSpan(HIGHLIGHT), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: "aaa" with keyword
            // "aa" colours only 0 to 2.
            from = i + keyword.length();
        }
        return s;
    }

    public static SpannableString highlight(Context context, String text, String keyword) {
        return highlightKeyword(context, text, keyword);
    }
}
