package com.melvozo.student.common.listener;

import android.view.View;

/** A long-click listener that hands the view and the item it was made for; the press is consumed. */
public abstract class ItemLongClickListener<T> implements View.OnLongClickListener {
    private final T item;

    public ItemLongClickListener(T item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        onClick(v, item);
        return true;
    }

    public abstract void onClick(View view, T t);
}
