/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives push notices; the stand-in hands an intent's notice to the two callbacks. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_TYPE = "rong_push_type";
    public static final String EXTRA_TARGET = "rong_push_target";
    public static final String EXTRA_CONTENT = "rong_push_content";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        io.rong.push.RongPushClient.ConversationType t = io.rong.push.RongPushClient.ConversationType.PRIVATE;
        if (type != null) {
            try {
                t = io.rong.push.RongPushClient.ConversationType.valueOf(type);
            } catch (IllegalArgumentException ignored) {
                // keep PRIVATE
            }
        }
        PushNotificationMessage message = new PushNotificationMessage(t, intent.getStringExtra(EXTRA_TARGET), intent.getStringExtra(EXTRA_CONTENT));
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        } else {
            onNotificationMessageArrived(context, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
