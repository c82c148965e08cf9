/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.imkit;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() {
        return INSTANCE;
    }
}
