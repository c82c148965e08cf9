package com.melvozo.student.common.listener;

import android.view.View;

/** A click listener that hands the clicked view and the data it was made for. */
public abstract class DataClickListener<T> implements View.OnClickListener {
    private final T data;

    public DataClickListener(T data) {
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        onClick(v, data);
    }

    public abstract void onClick(View view, T data);
}
