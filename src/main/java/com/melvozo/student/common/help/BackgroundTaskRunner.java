package com.melvozo.student.common.help;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small tasks (saving caches, local records) one after another off the main thread. */
public class BackgroundTaskRunner {
    private static final BackgroundTaskRunner INSTANCE = new BackgroundTaskRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "legacy-background");
        t.setDaemon(true);
        return t;
    });

    public static BackgroundTaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
