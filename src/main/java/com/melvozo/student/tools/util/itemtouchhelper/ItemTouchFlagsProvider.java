package com.melvozo.student.tools.util.itemtouchhelper;

/** Told when a row was dragged from one position to another, or swiped away. */
public interface ItemTouchFlagsProvider {
    boolean onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
