package com.melvozo.student.common.help;

import android.text.TextUtils;
import android.widget.TextView;

/** Shows a list of areas in a text view, joined with "、" (empty parts left out). */
public class AreaTextFormatter {
    private final String text;

    public AreaTextFormatter(String[] areas, TextView view) {
        StringBuilder sb = new StringBuilder();
        if (areas != null) {
            for (String a : areas) {
                if (TextUtils.isEmpty(a) || "null".equals(a)) continue;
                if (sb.length() > 0) sb.append('、');
                sb.append(a.trim());
            }
        }
        text = sb.toString();
        if (view != null) view.setText(text);
    }

    public String getText() {
        return text;
    }
}
