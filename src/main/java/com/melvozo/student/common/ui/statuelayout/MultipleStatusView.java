/*
 * Covers the frame's own children with one status panel built lazily, or hides that panel to
 * reveal them. Each show* call records the status, builds the panel on first use, brings it to the
 * front and sets the back button, spinner and message for that status. showContent and
 * showComplete only hide the panel. The back button forwards taps to the listener from
 * setOnBackListener; that listener is read at tap time, so it can be set before or after the panel
 * exists.
 */
package com.melvozo.student.common.ui.statuelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page frame that shows either its content (its own child views) or one status over it:
 * loading, empty, error or no network. The flag of each show* tells whether the status carries a
 * back button (for pages whose title bar the status covers); the button calls the back listener.
 */
public class MultipleStatusView extends FrameLayout {
    /**
     * These are the values getViewStatus returns; a new frame starts as content, with no panel
     * built.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private LinearLayout statusLayout;
    private TextView backView;
    private TextView messageView;
    private ProgressBar progressBar;
    private View.OnClickListener onBackListener;
    private int status = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return status;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        this.onBackListener = listener;
    }

    private void ensureStatusLayout() {
        if (statusLayout != null) return;
        Context c = getContext();
        statusLayout = new LinearLayout(c);
        statusLayout.setOrientation(LinearLayout.VERTICAL);
        statusLayout.setBackgroundColor(Color.WHITE);
        // The panel is clickable so that taps on it do not reach the content beneath.
        statusLayout.setClickable(true);
        backView = new TextView(c);
        backView.setText("返回");
        backView.setTextColor(Color.DKGRAY);
        // 12 dp converted to pixels; at a density of 3 the padding is 36 px.
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        backView.setPadding(pad, pad, pad, pad);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) onBackListener.onClick(v);
            }
        });
        statusLayout.addView(backView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout center = new LinearLayout(c);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(c);
        center.addView(progressBar);
        messageView = new TextView(c);
        messageView.setTextColor(Color.GRAY);
        messageView.setGravity(Gravity.CENTER);
        center.addView(messageView);
        // The centre block takes all the height left below the back button, so the spinner and
        // message sit in the middle of the remaining area.
        statusLayout.addView(center, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // Added after the existing children, so it draws above them; bringToFront in showStatus
        // keeps it on top if more children are added later.
        addView(statusLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showStatus(int newStatus, String message, boolean showBack, boolean loading) {
        status = newStatus;
        ensureStatusLayout();
        statusLayout.bringToFront();
        statusLayout.setVisibility(VISIBLE);
        backView.setVisibility(showBack ? VISIBLE : GONE);
        // Only the loading status shows the spinner; the other statuses show only their message.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(message);
    }

    public void showLoading(boolean showBack) {
        showStatus(STATUS_LOADING, "加载中…", showBack, true);
    }

    public void showEmpty(boolean showBack) {
        showStatus(STATUS_EMPTY, "暂无数据", showBack, false);
    }

    public void showError(boolean showBack) {
        showStatus(STATUS_ERROR, "加载失败", showBack, false);
    }

    public void showNoNetwork(boolean showBack) {
        showStatus(STATUS_NO_NETWORK, "网络不可用，请检查网络", showBack, false);
    }

    public void showContent() {
        status = STATUS_CONTENT;
        // Before any show* call there is no panel, so only the status changes.
        if (statusLayout != null) statusLayout.setVisibility(GONE);
    }

    /** Loading has ended with content. */
    public void showComplete() {
        showContent();
    }
}
