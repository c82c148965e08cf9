/*
 * A vertical strip of 27 letters A to Z and "#" for jumping in a sorted list. onDraw gives each
 * letter an equal slot of the view's height and colours the touched one. The touch handler maps
 * the finger's y to a slot. It tells the listener and shows the letter in the optional text view
 * only when the slot changes, and it clears the highlight and hides the text view when the finger
 * lifts or the gesture is cancelled.
 */
package com.melvozo.student.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter strip at the side of a sorted list: touching a letter tells the listener and shows
 * the letter in the given text view while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The order here is the order drawn and the order used to map touches to letters.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slot; for example, a height of 540 gives 20 pixels per letter.
        float single = height / (float) LETTERS.length;
        // The text size is 80% of a slot, capped at 14 scaled pixels so letters on a tall strip do
        // not grow too large.
        paint.setTextSize(Math.min(single * 0.8f, 14 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#00BD9F") : Color.GRAY);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of slot i, so the letter is drawn within its slot.
            float y = single * i + single;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slot index. Example: height 540 and y 100 give 100 / 540 * 27 = 5, which is
        // "F". Truncation also maps a y just above the top to 0.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting the finger or cancelling clears the highlight and hides the text view, so the
        // letter shows only while touching.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) textDialog.setVisibility(View.INVISIBLE);
            invalidate();
            return true;
        }
        // Fires only when the slot changes and lies inside the strip, so sliding within one letter
        // does not call the listener again.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[c]);
            if (textDialog != null) {
                textDialog.setText(LETTERS[c]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Consuming every event, down included, keeps the move events coming to this view.
        return true;
    }
}
