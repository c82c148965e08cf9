/*
 * A SwipeRefreshLayout that also acts as a nested-scrolling child, so a vertical drag inside it
 * can be offered to an enclosing nested-scrolling parent. Every NestedScrollingChild method
 * forwards to one NestedScrollingChildHelper created in the constructor. onInterceptTouchEvent
 * tracks a single active pointer: DOWN starts a vertical nested scroll, each MOVE past the touch
 * slop offers the step to the parent before and after, and UP or CANCEL stops the nested scroll
 * and resets the state. Events the parent does not take go to SwipeRefreshLayout's own
 * interception.
 */
package com.melvozo.student.tools.util;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestedScrollSwipeRefreshLayout extends SwipeRefreshLayout implements NestedScrollingChild {

    /**
     * Y of the active pointer on the last handled event, shifted by any window offset the parent
     * reports, so the next delta is measured from the same on-screen point.
     */
    private float lastMotionY;

    /**
     * -1 means no gesture is being tracked; MOVE events are then not intercepted.
     */
    private int activePointerId = -1;

    /**
     * Reused out-arrays for the helper's dispatch calls; index 1 holds the vertical window offset
     * and the vertical distance the parent consumed.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * Once set by a MOVE step at least the slop long, it stays true until UP or CANCEL.
     */
    private boolean isBeingDragged = false;

    private int touchSlop;
    private NestedScrollingChildHelper nestedScrollingHelper;

    public NestedScrollSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before setNestedScrollingEnabled below, since that method forwards to
        // the helper.
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The helper is null until the constructor assigns it, so a call that arrives earlier
        // returns without effect.
        if (nestedScrollingHelper == null) {
            return;
        }
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean res;
        int deltaY;
        final int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);

                float y = getPointerY(event, activePointerId);
                // If the first pointer cannot be found, the gesture is not intercepted and no
                // nested scroll is started.
                if (y != -1) {
                    lastMotionY = y;
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                } else {
                    return false;
                }

                super.onInterceptTouchEvent(event);
                // Drag state is reset for the new gesture, and the interception result used for
                // DOWN comes from the second superclass call.
                isBeingDragged = false;
                res = super.onInterceptTouchEvent(event);

                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    return false;
                }

                y = getPointerY(event, activePointerId);
                if (y == -1) {
                    return false;
                }

                // Positive when the finger moves up: lastMotionY 500 and y 480 give deltaY 20.
                deltaY = (int) (lastMotionY - y);
                lastMotionY = y;
                // The slop is compared with the step since the last event, not with the distance
                // from DOWN.
                if (Math.abs(deltaY) >= touchSlop) {
                    isBeingDragged = true;
                }

                // Pre-scroll gives the parent the first chance at the whole delta; when it
                // consumes some, both the stored Y and the event are shifted by the window offset
                // so later deltas stay consistent.
                if (isBeingDragged && dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, scrollOffset[1]);
                    // Whatever the parent did not consume in pre-scroll is offered again as
                    // unconsumed vertical scroll.
                    if (dispatchNestedScroll(0, 0, 0, deltaY, scrollOffset)) {
                        lastMotionY -= scrollOffset[1];
                        event.offsetLocation(0, scrollOffset[1]);
                    }

                } else {
                    res = super.onInterceptTouchEvent(event);
                    break;
                }
                // After the parent has handled the step, this layout declines to intercept, so its
                // own refresh gesture does not react to that move.
                res = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                res = super.onInterceptTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                activePointerId = -1;
                isBeingDragged = false;
                res = super.onInterceptTouchEvent(event);
                break;

            default:
                res = super.onInterceptTouchEvent(event);
        }

        return res;
    }

    /**
     * Returns -1 when the pointer id is no longer part of the event, for example after that finger
     * was lifted.
     */
    private float getPointerY(MotionEvent event, int activePointerId) {
        final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(event, index);
    }
}
