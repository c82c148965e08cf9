package com.melvozo.student.common.listener;

import android.view.View;

/** A click listener that hands the clicked view and the item it was made for. */
public abstract class ItemClickListener<T> implements View.OnClickListener {
    private final T item;

    public ItemClickListener(T item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        onClick(v, item);
    }

    public abstract void onClick(View view, T t);
}
