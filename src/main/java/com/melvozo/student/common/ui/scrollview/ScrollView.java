/*
 * Reports each scroll position change to one registered listener, passing the view itself and the
 * new top offset after the platform has handled the change.
 */
package com.melvozo.student.common.ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/** A ScrollView that tells how far it has scrolled (for a title bar that fades in). */
public class ScrollView extends android.widget.ScrollView {

    public interface OnTransparencyChangeListener {
        void onScrollChange(ScrollView v, int scrollY);
    }

    private OnTransparencyChangeListener listener;

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransparencyChangeListener(OnTransparencyChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Horizontal changes also reach the listener, which then receives the unchanged vertical
     * offset.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChange(this, t);
    }
}
