package com.melvozo.student.common.task;

/** A task that runs with the value it was made with (see BackgroundTaskRunner). */
public abstract class CallbackTask<T> implements Runnable {
    private final T value;

    public CallbackTask(T value) {
        this.value = value;
    }

    public abstract void run(T value);

    @Override
    public final void run() {
        run(value);
    }
}
