package com.melvozo.common.widget;

import android.os.Bundle;

/**
 * EventBus message of the current app: a message string that tells events apart, and an optional
 * bundle with the event's data. Subscribers read the message under several names (getMessage,
 * getKey, getTag, getAction, getName); all of them return the same string.
 */
public class MessageEvent {
    private final String message;
    private final Bundle bundle;

    public MessageEvent(String message) {
        this(null, message);
    }

    public MessageEvent(Bundle bundle, String message) {
        this.bundle = bundle;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return message;
    }

    public String getTag() {
        return message;
    }

    public String getAction() {
        return message;
    }

    public String getName() {
        return message;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
