/*
 * A SwipeRefreshLayout that hands horizontal swipes to its children, such as a ViewPager, instead
 * of starting a refresh. It records the DOWN point; on a MOVE whose horizontal distance from it
 * exceeds the touch slop and the vertical distance, it marks the gesture horizontal and refuses
 * interception until UP or CANCEL. An optional listener can veto interception for any MOVE.
 */
package com.melvozo.student.tools.util;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 描述: ${viewpager+下拉刷新时。当用户左右滑动时，需要禁用下拉刷新}<br>
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastTouchY;
    private float lastTouchX;
    /**
     * Latched for the rest of the gesture once a horizontal swipe is detected.
     */
    private boolean isHorizontalDrag;
    private final int touchSlop;
    private CanRefreshListener canRefreshListener = null;

    /**
     * Returning false blocks the pull-to-refresh interception on every MOVE while it stays false.
     */
    public interface CanRefreshListener {
        boolean canRefresh();
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the DOWN point, since the last touch values are set
                // only on DOWN.
                if (isHorizontalDrag || (canRefreshListener != null && !canRefreshListener.canRefresh())) {
                    return false;
                }
                final float curY = ev.getY();
                final float getX = ev.getX();

                final float xDiff = Math.abs(getX - lastTouchX);
                final float yDiff = Math.abs(curY - lastTouchY);
                // With a slop of 8, a move of dx 20 and dy 5 is horizontal, while dx 20 and dy 25
                // still goes to the refresh logic.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    //当位移x值大于滑动距离的最小值是判定为屏幕的横向滚动事件。此时不拦截事件
                    isHorizontalDrag = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
        }
        // DOWN, UP, CANCEL and undecided MOVE events still reach SwipeRefreshLayout so its own
        // state stays in step.
        return super.onInterceptTouchEvent(ev);
    }

    public void setCanRefreshListener(CanRefreshListener canRefreshListener) {
        this.canRefreshListener = canRefreshListener;
    }
}
