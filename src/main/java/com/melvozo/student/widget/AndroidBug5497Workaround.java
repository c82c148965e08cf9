/*
 * Resizes the activity's content view to the part of the window left visible above the soft
 * keyboard. assistActivity attaches to the first child of android.R.id.content. From then on, each
 * global layout compares the visible frame's bottom with the last one handled and, on a change,
 * sets that child's height and requests layout. Nothing removes the listener, so it stays for the
 * life of the view tree.
 */
package com.melvozo.student.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Works around Android issue 5497: in a full-screen (translucent status bar) window,
 * adjustResize does not shrink the content when the soft keyboard opens. This watches the
 * visible frame and sets the content's height to it.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        // The instance is not stored; the layout listener registered in the constructor holds the
        // only reference to it.
        new AndroidBug5497Workaround(content.getChildAt(0));
    }

    private AndroidBug5497Workaround(View child) {
        mChildOfContent = child;
        // The cast assumes the child sits directly in a FrameLayout; null params leave the
        // listener doing nothing.
        frameLayoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout with a non-zero bottom always runs
        // the resize.
        if (usableHeightNow != usableHeightPrevious && frameLayoutParams != null) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the root height hidden counts as a keyboard. Example: root
            // 2000 and visible bottom 1200 give a difference of 800 > 500, so the height becomes
            // 1200; a bottom of 1900 gives 100, so the child returns to match_parent.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // The keyboard is showing.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used rather than the frame's height, so a status bar at the top does
        // not shrink the result.
        return r.bottom;
    }
}
