/*
 * A RecyclerView that turns drags at the top of its list into pull-to-refresh movement of a
 * PullRefreshLayout it creates in its constructor and exposes through a getter. onTouchEvent
 * tracks the last raw Y and, while refresh is enabled and the first item is visible, passes half
 * of each move's distance to the layout. When the gesture ends, it asks the layout to release and
 * notifies the completion listener only when that release returns true.
 */
package com.github.library.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RefreshRecyclerView extends RecyclerView {

    public interface OnRefreshCompleteListener {
        void onRefreshComplete();
    }

    /**
     * -1 marks that no gesture is being tracked; the end-of-gesture branch resets it to this
     * value.
     */
    private float lastY = -1;
    private PullRefreshLayout refreshLayout;
    private boolean refreshEnabled = true;
    private OnRefreshCompleteListener refreshCompleteListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRefreshLayout(context);
    }

    private void initRefreshLayout(Context context) {
        refreshLayout = new PullRefreshLayout(context);
    }

    public PullRefreshLayout getPullRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move that arrives without a prior down starts from the current position, so its first
        // delta is zero and not measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw Y grows downward, so dragging the finger down gives a positive delta: moving
                // from 300 to 340 gives 40, and the layout moves by 20.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshEnabled && isFirstItemVisible()) {

                    refreshLayout.onMove(deltaY / 2);
                    // while the header is pulled out and not yet refreshing, consume the move here
                    if (refreshLayout.getVisibleHeight() > 0  && refreshLayout.getRefreshState() < 2) {
                        // Returning false skips super.onTouchEvent, so the list itself does not
                        // scroll while the header takes the drag.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Extra fingers touching or lifting do not end the drag.
                break;
            // This branch covers up, cancel and any other unlisted action. It clears lastY so the
            // next gesture starts fresh, and the listener fires only when onRelease reports true.
            default:
                lastY = -1;
                if (refreshLayout.onRelease() && refreshCompleteListener != null) {
                    refreshCompleteListener.onRefreshComplete();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A linear layout needs item 0 completely visible. A staggered grid needs the first child at y
     * 0 and position 0 first in the first span. Any other layout manager, or none, gives false,
     * which turns off pulling.
     */
    private boolean isFirstItemVisible() {
        boolean firstItemVisible   = false;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            firstItemVisible = first == 0;

        }else if (layoutManager instanceof StaggeredGridLayoutManager){
            int firstVisibleItems[] = ((StaggeredGridLayoutManager)getLayoutManager()).findFirstVisibleItemPositions(null);
            firstItemVisible = getChildAt(0)!= null && getChildAt(0).getY() == 0 && firstVisibleItems[0] == 0;
        }
        return firstItemVisible;
    }

    /**
     * Turning refresh off stops moves from reaching the layout, but the end of a gesture still
     * calls onRelease.
     */
    public void setRefresh(boolean refresh) {
        refreshEnabled = refresh;
    }

    public void setOnRefreshCompleteListener(OnRefreshCompleteListener refreshCompleteListener) {
        this.refreshCompleteListener = refreshCompleteListener;
    }
}
