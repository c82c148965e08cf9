package com.melvozo.student.common.ui.linerlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A page root that tells when the soft keyboard opens or closes: its height shrinks by more than a
 * quarter when the keyboard is shown. It is the root of activity_xlogin, which XLoginActivity binds as
 * a ResizeLinearLayout, so it is one too.
 */
public class InputMethodRelativeLayout extends ResizeLinearLayout {

    public interface OnSizeChangedListenner {
        void onSizeChange(boolean shown, int w, int h);
    }

    private OnSizeChangedListenner listener;

    public InputMethodRelativeLayout(Context context) {
        super(context);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || w != oldw) return;
        if (h < oldh && oldh - h > oldh / 4) {
            listener.onSizeChange(true, w, h);
        } else if (h > oldh && h - oldh > h / 4) {
            listener.onSizeChange(false, w, h);
        }
    }
}
