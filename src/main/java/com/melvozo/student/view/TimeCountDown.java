/*
 * Keeps at most one CountDownTimer in mTimer. initTimer cancels any earlier timer before starting
 * a new one, onFinish clears the field, and cancel stops and clears it. This way the listener
 * hears from one countdown at a time.
 */
package com.melvozo.student.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * description: 验证码倒计时按钮。initTimer starts a 60 s countdown that shows the seconds left
 * and reports start, each tick and the end to the listener.
 */
public class TimeCountDown extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    public interface OnTimerCountDownListener {
        void onCountDownLoading(int time);

        void onCountDownError();

        void onCountDownFinish();

        void onCountDownStart();
    }

    private OnTimerCountDownListener mListener;
    /**
     * Null when no countdown is running.
     */
    private CountDownTimer mTimer;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        this.mListener = listener;
    }

    public void initTimer() {
        cancel();
        if (mListener != null) mListener.onCountDownStart();
        setText(TOTAL_SECONDS + "s");
        mTimer = new CountDownTimer(TOTAL_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows whole seconds left: 59,400 ms left gives 60s and 58,600 ms
                // gives 59s.
                int time = (int) Math.ceil(millisUntilFinished / 1000.0);
                setText(time + "s");
                if (mListener != null) mListener.onCountDownLoading(time);
            }

            @Override
            public void onFinish() {
                // The text keeps the last tick's value; the listener decides what to show at the
                // end.
                mTimer = null;
                if (mListener != null) mListener.onCountDownFinish();
            }
        }.start();
    }

    /**
     * A cancelled timer never calls onFinish, so onCountDownFinish is not reported.
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
