package com.melvozo.student.common.listener;

/** A click listener that hands the row position it was made for; see ItemClickListener2. */
public abstract class PositionClickListener extends ItemClickListener2 {
    public PositionClickListener(int position) {
        super(position);
    }
}
