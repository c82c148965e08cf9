/*
 * Draws a coloured bar of fixed height under each list row. It reserves that space below every
 * item and paints across the list's width, minus the padding and an optional inset on each side.
 */
package com.melvozo.student.common.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A divider line under each row of a list: colour, height and left/right inset from resources. */
public class SimpleDec extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int inset;

    public SimpleDec(Context context, int colorRes, int heightDimenRes) {
        this(context, colorRes, heightDimenRes, 0);
    }

    public SimpleDec(Context context, int colorRes, int heightDimenRes, int insetDimenRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // The height is at least one pixel, so a zero-sized dimension still leaves a visible line.
        height = Math.max(1, context.getResources().getDimensionPixelSize(heightDimenRes));
        // A resource id of 0 means no inset.
        inset = insetDimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(insetDimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so every row gets room for its line, the last row
        // included.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        // Example: a width of 1080 with no padding and an inset of 32 gives a line from x 32 to
        // 1048.
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the space that getItemOffsets
            // reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
