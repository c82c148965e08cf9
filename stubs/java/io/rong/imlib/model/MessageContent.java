/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

/** A message body; each kind encodes itself to bytes. */
public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
