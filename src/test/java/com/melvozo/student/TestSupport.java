package com.melvozo.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by every part's tests: starts the stub server once per JVM (it sets the system property
 * melvozo.baseUrl that ServerConfig.BASE_URL reads) and waits for answers that arrive on the main
 * looper from Retrofit's background threads.
 */
public final class TestSupport {
    private static final long STEP_MS = 20;

    private TestSupport() {
    }

    /**
     * Starts the stub server (once per JVM) and returns its base URL. Call it before the
     * application is created, e.g. from a @BeforeClass method.
     */
    public static String ensureServer() {
        return StubServer.ensureStarted();
    }

    /** Drops every write the server has kept and reloads its seed data. */
    public static void resetServer() {
        StubServer.reset();
    }

    /**
     * Runs the main looper until the condition holds or timeoutMs of real time have passed. Between
     * checks it sleeps briefly and moves the looper's clock on by the same amount, so delayed posts
     * (splash timers, animations) run as they would on a device.
     */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    /** Lets the given time pass on the main looper (runs what falls due), without a condition. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
