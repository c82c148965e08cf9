/*
 * Sets item spacing in a RecyclerView: every item gets bottom, left and right insets, and only
 * adapter position 0 also gets a top inset. With spaceVertical 10, the list starts with a 10 px
 * gap above the first item and has 10 px between any two items.
 */
package com.melvozo.student.tools.util;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 描述: ${上下左右item之间的间距}<br>
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spaceVertical;
    public int spaceLeft;
    public int spaceRight;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spaceVertical;
        outRect.left = spaceLeft;
        outRect.right = spaceRight;

        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceVertical;
        }
    }
}
