/*
 * Stand-in for RongCloud IMKit 2.x (not served): a plain stand-in with the members the app calls.
 */
package io.rong.imkit;

public class InputBar {
    public enum Style {
        STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_SWITCH_CONTAINER, STYLE_CONTAINER_EXTENSION, STYLE_EXTENSION_CONTAINER, STYLE_CONTAINER
    }
}
