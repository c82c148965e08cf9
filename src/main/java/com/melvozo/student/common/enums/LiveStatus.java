package com.melvozo.student.common.enums;

import com.melvozo.student.R;

/**
 * The states of a live chat room as the server numbers them (ChatRoom.status): 2 not started,
 * 3 live, 4 ended, 6 replay - the same codes LiveDetailActivity and LiveSquareActivity use.
 * Each has the label and the label background of a live list row.
 */
public enum LiveStatus {
    NOT_STARTED(2, "未开始", R.color.huangse),
    LIVE(3, "直播中", R.color.red),
    ENDED(4, "已结束", R.color.hui_se),
    REPLAY(6, "回看", R.color.blue);

    private final int status;
    private final String text;
    private final int resId;

    LiveStatus(int status, String text, int resId) {
        this.status = status;
        this.text = text;
        this.resId = resId;
    }

    /** The state of a server status code; an unknown code counts as ended. */
    public static LiveStatus getByStatus(int status) {
        for (LiveStatus s : values()) {
            if (s.status == status) return s;
        }
        return ENDED;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }
}
