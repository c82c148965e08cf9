package com.melvozo.student.common.listener;

/** A click listener that hands the clicked view and the model it was made for; see DataClickListener. */
public abstract class ModelClickListener<T> extends DataClickListener<T> {
    public ModelClickListener(T model) {
        super(model);
    }
}
