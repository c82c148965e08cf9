package com.melvozo.student.common.ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/** A square checkable label (width = height), drawn checked or not by its background's states. */
public class TextSquareView extends AppCompatCheckedTextView {
    public TextSquareView(Context context) {
        super(context);
    }

    public TextSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
