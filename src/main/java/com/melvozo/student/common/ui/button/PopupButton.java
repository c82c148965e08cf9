package com.melvozo.student.common.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A filter button that opens a popup list. Its screens switch it between the normal and the
 * pressed look with the background and icon resources kept here (-1: none) and restore the
 * padding it was laid out with.
 */
public class PopupButton extends AppCompatTextView {
    public int normalBg = -1;
    public int pressBg = -1;
    public int normalIcon = -1;
    public int pressIcon = -1;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public PopupButton(Context context) {
        this(context, null);
    }

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        normalIcon = android.R.drawable.arrow_down_float;
        pressIcon = android.R.drawable.arrow_up_float;
    }
}
