/*
 * Implements a refresh header whose visible height follows the drag, tracking the refresh state as
 * the drag goes on. onMove grows or shrinks the height and flips between pull and
 * release-to-refresh. onRelease settles it at full height while refreshing, or at 0.
 * refreshComplete folds it away. The height lives in the view's own layout params, which the
 * constructor creates with height 0.
 */
package com.github.library.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header RefreshRecyclerView drives: a row whose height follows the finger.
 * States: 0 pull, 1 release to refresh, 2 refreshing, 3 done. onRelease starts the refresh when
 * the header was pulled past its full height and tells whether it did.
 */
public class PullRefreshLayout extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final int measuredHeight;
    private final TextView hint;
    private int state = STATE_NORMAL;

    public PullRefreshLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Full header height: 60 dp in pixels. Example: at density 2.0 this is 120 px, and only a
        // pull beyond that can start a refresh.
        measuredHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        hint = new TextView(context);
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 keeps the header hidden until a pull. setVisibleHeight assumes these params
        // exist.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void onMove(float delta) {
        // A hidden header only responds to a downward pull (delta > 0). Upward moves while it is
        // hidden are ignored.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // While refreshing, dragging changes only the height, never the state.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    public boolean onRelease() {
        boolean refreshing = false;
        if (getVisibleHeight() > measuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refreshing = true;
        }
        // Example with a 120 px threshold: released at 130 px while not refreshing, the header
        // starts refreshing and settles at 120. Released at 100, it drops to 0. Released during a
        // refresh, it returns to 120.
        setVisibleHeight(state == STATE_REFRESHING ? measuredHeight : 0);
        return refreshing;
    }

    /** Ends a refresh: the header folds away. */
    public void refreshComplete() {
        // DONE is passed through immediately. After this call the state is NORMAL and the height
        // is 0.
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }

    public int getRefreshState() {
        return state;
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights are clamped to 0, so an upward drag can hide the header but not go
        // below zero.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    private void setState(int state) {
        this.state = state;
        hint.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
    }
}
