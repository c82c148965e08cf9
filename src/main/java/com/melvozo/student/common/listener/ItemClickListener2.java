package com.melvozo.student.common.listener;

import android.view.View;

/** A click listener that hands the clicked view and the row position it was made for. */
public abstract class ItemClickListener2 implements View.OnClickListener {
    private final int position;

    public ItemClickListener2(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        onClick(v, position);
    }

    public abstract void onClick(View view, int position);
}
