/*
 * Draws one small dot per page in a single centred row, filling the dot at the current index with
 * solid white and the others with half-transparent white. A pager calls setCount once it knows the
 * page count, then calls onSwitched on each page change. onSwitched folds any index, even a
 * negative one, into 0..count-1. Measuring and drawing share one geometry: the dot radius is
 * 3.5dp, and each dot gets a slot 4 radii wide.
 */
package com.melvozo.student.common.ui.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a ViewFlow banner: one per page, the current one filled. */
public class CircleFlowIndicator extends View {
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        active.setColor(Color.WHITE);
        inactive.setColor(Color.argb(120, 255, 255, 255));
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /** The banner moved to this page (any index; taken modulo the count). */
    public void onSwitched(int position) {
        // The double modulo keeps negative positions in range. For example, with position -1 and
        // count 3, (-1 % 3) is -1, then (-1 + 3) % 3 is 2. A count of 0 would divide by zero, so
        // it maps to 0.
        current = count == 0 ? 0 : ((position % count) + count) % count;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    private float radius() {
        return 3.5f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The radius is rounded up so the integer size never cuts off part of a dot. The width
        // gives each dot 4r: a diameter of 2r plus a gap of 2r. The height is one diameter.
        int r = (int) Math.ceil(radius());
        int w = count * r * 4 + getPaddingLeft() + getPaddingRight();
        int h = r * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float total = count * r * 4;
        // This centres the row and moves to the middle of the first slot. For example, at density
        // 2, r is 7; with count 3 the row is 84 wide, and with a width of 100, left is 8 + 14 =
        // 22, so the centres fall at 22, 50 and 78.
        float left = (getWidth() - total) / 2f + 2 * r;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * 4 * r, cy, r, i == current ? active : inactive);
        }
    }
}
