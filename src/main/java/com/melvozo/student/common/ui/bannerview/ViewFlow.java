/*
 * Shows one adapter page at a time as the only child of a frame. The page is chosen by
 * setSelection from a fling, from the auto-flow tick or from a caller. The index wraps around the
 * adapter count, and show() rebuilds the child, reusing the old view as the convert view. The
 * attached CircleFlowIndicator is told the page index modulo sideBuffer. The auto-flow Runnable
 * reposts itself every timeSpan while autoFlow is set; detaching cancels the pending tick, and
 * reattaching restarts it if autoFlow is still on.
 */
package com.melvozo.student.common.ui.bannerview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A banner that shows one page of its adapter at a time. A horizontal swipe moves one page; the
 * auto-flow timer moves to the next page every time span. The indicator follows the page (modulo
 * the real page count, setmSideBuffer). The nested parent stops intercepting touches while the
 * banner is swiped.
 */
public class ViewFlow extends FrameLayout {
    private Adapter adapter;
    private int position;
    private int sideBuffer = 1;
    private long timeSpan = 3000;
    private boolean autoFlow;
    private CircleFlowIndicator indicator;
    private ViewGroup nestedParent;
    private final GestureDetector gestures;
    /**
     * Any change in the adapter's data re-renders the current page, and also resets it to 0 if the
     * page no longer exists.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };
    private final Runnable flowTick = new Runnable() {
        @Override
        public void run() {
            // Once stopAutoFlowTimer clears the flag, a tick that is already running ends here
            // without reposting, so the loop stops. With fewer than 2 pages the tick skips the
            // page move but keeps rescheduling.
            if (!autoFlow) return;
            if (adapter != null && adapter.getCount() > 1) setSelection(position + 1);
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes onTouchEvent return true for the down event, so the
                // rest of the gesture is delivered here and the detector can see the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    // A mostly horizontal fling with negative velocity (finger moving left) goes
                    // to the next page, and a positive one goes back. setSelection wraps both
                    // ends.
                    setSelection(vx < 0 ? position + 1 : position - 1);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = getChildAt(0);
                // A tap is forwarded only to a page that is not clickable itself. A clickable page
                // handles its own tap, so forwarding would click it twice.
                return child != null && !child.isClickable() && child.performClick();
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        // The observer is unregistered from the old adapter first, so its data changes no longer
        // redraw this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        show();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null) indicator.onSwitched(position);
    }

    /** The number of real pages (the dots), when the adapter repeats its pages. */
    public void setmSideBuffer(int sideBuffer) {
        // The floor of 1 keeps position % sideBuffer in show() from dividing by zero.
        this.sideBuffer = Math.max(1, sideBuffer);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setNestedpParent(ViewGroup parent) {
        this.nestedParent = parent;
    }

    public int getSelectedItemPosition() {
        return position;
    }

    public void setSelection(int position) {
        // With no pages there is nothing to wrap against, so only a non-negative index is stored,
        // and nothing is shown until an adapter with data arrives.
        if (adapter == null || adapter.getCount() == 0) {
            this.position = Math.max(0, position);
            return;
        }
        int count = adapter.getCount();
        // floorMod wraps both ways. For example, with count 5, position -1 becomes 4 and position
        // 5 becomes 0.
        this.position = Math.floorMod(position, count);
        show();
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        // Removing the pending tick first keeps repeated start calls from stacking several loops
        // that would advance faster than timeSpan.
        removeCallbacks(flowTick);
        postDelayed(flowTick, timeSpan);
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        removeCallbacks(flowTick);
    }

    private void show() {
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            return;
        }
        if (position >= adapter.getCount()) position = 0;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View page = adapter.getView(position, old, this);
        // If the adapter returned the recycled view, it is already the child, so the layout is
        // left alone.
        if (page != old) {
            removeAllViews();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Maps the adapter index to a real page. For example, an adapter with 6 entries repeating
        // 3 pages, and sideBuffer 3: position 4 lights dot 1.
        if (indicator != null) indicator.onSwitched(position % sideBuffer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        // Intercept only feeds the detector and never takes the stream, so child pages still get
        // their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is kept from intercepting for every action except ACTION_UP, so a vertical
        // scroller cannot take over mid-swipe. Lifting the finger gives interception back.
        if (nestedParent != null) nestedParent.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flowTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoFlow survives detaching, so a banner that was flowing resumes when it returns to a
        // window.
        if (autoFlow) startAutoFlowTimer();
    }
}
