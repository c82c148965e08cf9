/*
 * Keeps markVisible in step with focus and text through updateMark, which the focus and text
 * callbacks both call; onDraw paints the cross from that flag and onTouchEvent uses it to decide
 * whether a tap clears the text.
 */
package com.melvozo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear mark at its right end: the mark shows while the field has focus and
 * holds text, and a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markSize;
    private boolean markVisible;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in pixels, e.g. 48 px at density 3; the stroke below is 2 dp.
        markSize = 16 * context.getResources().getDisplayMetrics().density;
        markPaint.setColor(Color.GRAY);
        markPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        addTextChangedListener(this);
    }

    private void updateMark() {
        boolean visible = hasFocus() && length() > 0;
        if (visible != markVisible) {
            markVisible = visible;
            // Right padding grows by markSize while the mark shows and shrinks back when it hides,
            // so text never runs under it: with 10 px padding and a 48 px mark it goes 10, 58, 10.
            setPadding(getPaddingLeft(), getPaddingTop(), visible ? getPaddingRight() + (int) markSize : Math.max(0, getPaddingRight() - (int) markSize), getPaddingBottom());
            invalidate();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateMark();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markVisible) {
            // The cross is half of markSize wide, centred vertically in the added padding strip;
            // adding getScrollX keeps it at the visible edge while long text scrolls. Width 600,
            // padding 58, mark 48: right 578, left 554.
            float right = getScrollX() + getWidth() - getPaddingRight() + markSize - markSize / 4;
            float left = right - markSize / 2;
            float top = getHeight() / 2f - markSize / 4;
            float bottom = top + markSize / 2;
            canvas.drawLine(left, top, right, bottom, markPaint);
            canvas.drawLine(left, bottom, right, top, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the UP event clears; the DOWN before it still goes to super, so focus and cursor
        // handling run as usual.
        if (markVisible && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateMark();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
