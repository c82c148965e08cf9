/*
 * Darkens an image with a translucent black colour filter from touch-down until the finger lifts
 * or the gesture is cancelled, then clears the filter. Each event still goes on to the image
 * view's own handling, so clicks keep working.
 */
package com.melvozo.student.common.ui.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that darkens while it is pressed. */
public class ContrastImageView extends AppCompatImageView {
    public ContrastImageView(Context context) {
        super(context);
    }

    public ContrastImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // SRC_ATOP tints only the pixels the image draws, so transparent areas stay clear.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            clearColorFilter();
        }
        return super.onTouchEvent(event);
    }
}
