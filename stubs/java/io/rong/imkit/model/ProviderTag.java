/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Ties a message view provider to its message kind. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean showSummaryWithName() default true;
}
