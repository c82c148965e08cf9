/*
 * Scrolls the whole layout by up to the height of the top part, so that part slides away before
 * the rest reaches the top and stays there. onMeasure gives the last child the page height less
 * the views between the top part and it, so once the top part is gone everything below fits the
 * page. onInterceptTouchEvent decides whether a vertical drag moves the layout or the inner list,
 * and onTouchEvent then scrolls by the drag. scrollTo clamps every scroll. onScrollChanged reports
 * progress to the listener and reports the stuck state whenever it changes.
 */
package com.melvozo.student.common.ui.StickyNavLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical page whose top part (id_stickynavlayout_topview) scrolls away first; once it is gone
 * the rest sticks at the top. The listener hears how far the top part has scrolled (percent and
 * pixels) and whether the page sticks.
 */
public class StickyNavLayout extends LinearLayout {

    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent, float scrollY);
    }

    /**
     * Falls back to the first child when no view has the named id.
     */
    private View topView;
    /**
     * The maximum scroll; refreshed on each size change and layout.
     */
    private int topHeight;
    /**
     * Y of the last handled touch, so each move scrolls by the change since then.
     */
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    private onStickStateChangeListener listener;
    /**
     * True while the top part is fully scrolled away; it changes how a downward drag is shared
     * with the inner list.
     */
    private boolean stuck;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks the id up by name at run time; 0 means the package has no such id.
        int id = getResources().getIdentifier("id_stickynavlayout_topview", "id", getContext().getPackageName());
        topView = id == 0 ? null : findViewById(id);
        // Without a named top view, the first child acts as the top part.
        if (topView == null && getChildCount() > 0) topView = getChildAt(0);
    }

    /** Measures the top part again (after its content changed). */
    public void updateTopViews() {
        requestLayout();
    }

    /** The content (the last child, the pager) gets the page's height less the views between the top part and it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skips the resize when there is no top part, only one child, or the top part is itself
        // the last child.
        if (topView == null || getChildCount() < 2 || getChildAt(getChildCount() - 1) == topView) return;
        int height = getMeasuredHeight();
        // Subtracts only visible views between the top part and the content. Example: page 1000, a
        // 120 tab bar, content 880.
        for (int i = indexOfChild(topView) + 1; i < getChildCount() - 1; i++) {
            if (getChildAt(i).getVisibility() != GONE) height -= getChildAt(i).getMeasuredHeight();
        }
        View content = getChildAt(getChildCount() - 1);
        // Forces the exact size so the content fills what is left, whatever its own layout asked
        // for.
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read again after layout, because a size change alone can come before the top view is
        // measured.
        topHeight = topView == null ? 0 : topView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Kept current after each layout, so updateTopViews changes the scroll range once the new
        // layout is done.
        topHeight = topView == null ? 0 : topView.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // Takes the drag past the touch slop when the finger moves up and the top part is
                // still showing. It also takes it when the finger moves down with the layout
                // scrolled, if not yet stuck or if the content under the finger cannot scroll up
                // any further. Otherwise the inner list gets the drag.
                if (Math.abs(dy) > touchSlop && ((dy < 0 && getScrollY() < topHeight) || (dy > 0 && getScrollY() > 0 && (!stuck || !canScrollUp(getChildAt(getChildCount() - 1), (int) ev.getRawX(), (int) ev.getRawY()))))) {
                    dragging = true;
                    // Resetting here makes onTouchEvent's first move start from the point of
                    // interception, not from the first touch.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Whether a view under the touch (the current page's list or scroll view) can still scroll up. */
    private static boolean canScrollUp(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Only visible views under the touch count; screen coordinates are compared because
        // getRawX and getRawY are screen-based.
        if (view.getVisibility() != VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return false;
        if (view.canScrollVertically(-1)) return true;
        // Searches child views recursively so the list of the current pager page is found at any
        // depth.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScrollUp(((ViewGroup) view).getChildAt(i), x, y)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true on down keeps the later move events coming here when no child
                // takes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Moving the finger up gives a negative dy and scrolls the layout further down,
                // hiding more of the top part.
                scrollBy(0, (int) -dy);
                return true;
            default:
                // Up, cancel and other actions end the drag.
                dragging = false;
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy, is clamped to between 0 and topHeight. Example:
        // topHeight 300, scroll 280, and a drag of 50 stops at 300.
        y = Math.max(0, Math.min(y, topHeight));
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A zero-height top part never counts as stuck.
        boolean nowStuck = topHeight > 0 && t >= topHeight;
        if (listener != null) {
            // The percent runs from 0 to 1. Example: a scroll of 150 with topHeight 300 gives 0.5.
            listener.scrollPercent(topHeight == 0 ? 0f : t / (float) topHeight, t);
            // isStick is reported only when the state flips, not on every scroll.
            if (nowStuck != stuck) listener.isStick(nowStuck);
        }
        // Updated even without a listener, since the intercept test reads it.
        stuck = nowStuck;
    }
}
