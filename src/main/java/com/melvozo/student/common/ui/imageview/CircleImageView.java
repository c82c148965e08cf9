/*
 * Draws an image clipped to the largest circle centred in the view and lays a translucent black
 * over that circle while the press flag is on. setPress stores the flag and invalidates so that
 * onDraw repaints with or without the dim.
 */
package com.melvozo.student.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image shown in a circle; while pressed (setPress) it is dimmed. */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private boolean pressed;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPress(boolean press) {
        this.pressed = press;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a 120×80 view gives 40 and the circle fits a
        // view that is not square.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore limit the clip to this draw, so the dim from drawColor also stays
        // inside the circle.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        if (pressed) canvas.drawColor(Color.argb(80, 0, 0, 0));
        canvas.restore();
    }
}
