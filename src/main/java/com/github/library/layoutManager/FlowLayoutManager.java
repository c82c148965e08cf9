/*
 * Places every item in reading order and wraps to a new row when the next item would overflow the
 * inner width. Each layout pass scraps all views and positions every item again, offset by the
 * current scroll. scrollVerticallyBy moves the laid-out children within the height that pass
 * measured. The two fields carry that state from layout to scrolling.
 */
package com.github.library.layoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right, wrapping to a new row when one no longer fits the width, as
 * labels flow; the rows scroll vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled down from the top. Kept across layout passes so relayout preserves the
     * scroll position.
     */
    private int scrollOffset;
    /**
     * Total laid-out height including top and bottom padding. It bounds how far scrolling may go.
     */
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the item overflows and the row already holds something. An item
            // wider than the row therefore gets its own row. Example with inner width 300: items
            // 120, 120, 120 start at 0 and 120, and the third (240+120 = 360 > 300) starts a new
            // row.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                // The next row starts below the tallest item of the row just finished.
                top += rowHeight;
                rowHeight = 0;
            }
            // Positions are computed in content coordinates and shifted up by scrollOffset into
            // screen coordinates.
            layoutDecoratedWithMargins(child, left, top - scrollOffset, left + w, top + h - scrollOffset);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = top + rowHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the new offset to 0..(contentHeight - height) and returns only the distance
        // actually moved. Example: content 1000, height 600, offset 350, dy 100 gives target 400,
        // moves 50 and returns 50.
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.min(max, Math.max(0, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
