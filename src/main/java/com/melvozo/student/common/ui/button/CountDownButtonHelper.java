/*
 * Wraps a platform CountDownTimer around a text button. start() disables the button and starts the
 * countdown. Each tick writes the whole seconds left, rounded up. At the end the button is
 * re-enabled, its text from construction time is restored, and the optional listener is called.
 */
package com.melvozo.student.common.ui.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button (e.g. "重新发送(59)") and keeps it disabled until the end, then restores
 * its text and tells the finish listener.
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final TextView button;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButtonHelper(Context context, final TextView button, int maxSeconds, int intervalSeconds) {
        this.button = button;
        final CharSequence text = button.getText();
        // The seconds are multiplied as long values so large counts cannot overflow int.
        timer = new CountDownTimer(maxSeconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up. For example, 58,500 ms left shows 59 rather than 58, and
                // the label never shows 0 before onFinish.
                button.setText("重新发送(" + (millisUntilFinished + 999) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
                if (listener != null) listener.finish();
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public void cancel() {
        // Only the timer stops here. The button stays disabled and keeps the countdown text, and
        // the finish listener is not called.
        timer.cancel();
    }
}
