/*
 * Animates one to three trailing dots after a text view's current text, stepping every 400 ms on
 * the view's message queue. stopJumping cancels the pending step and restores the original text.
 */
package com.melvozo.student.common.ui.listview;

import android.widget.TextView;

/** Animated trailing dots on a text ("加载中." "加载中.." "加载中..."), until stopJumping. */
public class JumpingBeans {
    private final TextView textView;
    private final CharSequence base;
    private int dots;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Cycles through 1, 2, 3, 1, and so on; from 3, 3 % 3 + 1 gives 1.
            dots = dots % 3 + 1;
            StringBuilder sb = new StringBuilder(base);
            for (int i = 0; i < dots; i++) sb.append('.');
            textView.setText(sb);
            textView.postDelayed(this, 400);
        }
    };

    private JumpingBeans(TextView textView) {
        this.textView = textView;
        // The text at creation time is kept as the base, so dots are never added on top of dots.
        this.base = textView.getText();
    }

    public static JumpingBeans makeDots(TextView textView) {
        JumpingBeans beans = new JumpingBeans(textView);
        textView.post(beans.tick);
        return beans;
    }

    public void stopJumping() {
        textView.removeCallbacks(tick);
        textView.setText(base);
    }
}
