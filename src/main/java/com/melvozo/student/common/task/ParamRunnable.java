package com.melvozo.student.common.task;

/**
 * A Runnable that carries one value to the thread it is posted to: run() hands it to run(T).
 */
public abstract class ParamRunnable<T> implements Runnable {
    private final T param;

    public ParamRunnable(T param) {
        this.param = param;
    }

    @Override
    public final void run() {
        run(param);
    }

    public abstract void run(T param);
}
