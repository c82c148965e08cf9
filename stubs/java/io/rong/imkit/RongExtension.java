/*
 * Stand-in for RongCloud IMKit 2.x (not served): a plain stand-in with the members the app calls.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The chat input bar view. */
public class RongExtension extends LinearLayout {
    private InputBar.Style style = InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputBarStyle(InputBar.Style style) {
        this.style = style;
    }

    public InputBar.Style getInputBarStyle() {
        return style;
    }
}
