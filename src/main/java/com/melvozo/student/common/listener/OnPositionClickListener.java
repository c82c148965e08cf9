/*
 * Click listener that gives the subclass the position captured at construction and ignores further
 * taps on the same view for 500 ms.
 */
package com.melvozo.student.common.listener;

import android.view.View;

public abstract class OnPositionClickListener implements View.OnClickListener {
    private final int position;

    public OnPositionClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view is disabled before the callback runs, so a second tap before the delayed
        // re-enable has no effect.
        v.setClickable(false);
        onPositionClick(v, position);
        v.postDelayed(new TRunnable<View>(v) {
            @Override
            public void run(View t) {
                t.setClickable(true);
            }
        }, 500);
    }

    public abstract void onPositionClick(View view, int position);
}
