/*
 * A LinearLayout that can act as a Checkable row: it stores a checked flag and shows a solid color
 * background while checked, and no background otherwise.
 */
package com.melvozo.student.tools.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout
        extends LinearLayout
        implements Checkable {
    private boolean checked;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // A new ColorDrawable is created on each call; passing null when unchecked removes any
        // background, including one set in XML.
        setBackgroundDrawable(this.checked ? new ColorDrawable(-16777056) : null);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void toggle() {
        setChecked(!this.checked);
    }
}
