package com.melvozo.student.common.listener;

/** A Runnable that runs with the value it was made with. */
public abstract class TRunnable<T> implements Runnable {
    private final T value;

    public TRunnable(T value) {
        this.value = value;
    }

    public abstract void run(T value);

    @Override
    public final void run() {
        run(value);
    }
}
