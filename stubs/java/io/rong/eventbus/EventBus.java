/*
 * Stand-in for RongCloud IMKit 2.x's bundled EventBus (io.rong.eventbus, not served). It hands on to
 * de.greenrobot:eventbus 2.4.0, which finds the same onEvent / onEventMainThread methods by name.
 */
package io.rong.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    /** greenrobot's default bus, asked on each call (so a new default is seen, as in a new process). */
    private static de.greenrobot.event.EventBus bus() {
        return de.greenrobot.event.EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!bus().isRegistered(subscriber)) bus().register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    public void post(Object event) {
        bus().post(event);
    }

    public void postSticky(Object event) {
        bus().postSticky(event);
    }
}
