/*
 * Shows a day/hour/minute/second countdown as eight single-digit TextViews and counts it down once
 * per second. setTime or one of the setEndDate overloads writes the starting digits. start
 * launches a java.util.Timer whose task posts a message to a Handler, and each message runs
 * countDown, which decrements the seconds digit and borrows leftward through the others. The
 * TextViews hold the running state, and each tick parses their text back into numbers. When every
 * digit borrows past zero, the time-out callback and finish listener fire, and stop cancels the
 * timer and resets all digits to 0.
 */
package com.melvozo.student.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: 倒计时View
 */
public class DetailTimerView extends LinearLayout {

    /**
     * Non-null only between start and stop; start uses it to avoid scheduling a second timer, and
     * countDown checks it before notifying the finish listener.
     */
    private Timer timer;

    /**
     * 时间单位
     **/
    // 天——十位
    private long days_decade;

    // 天——个位
    private long days_unit;

    // 时——十位
    private long hour_decade;

    // 时——个位
    private long hour_unit;

    // 分——十位
    private long min_decade;

    // 分——个位
    private long min_unit;

    // 秒——十位
    private long sec_decade;

    // 秒——个位
    private long sec_unit;

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the view;
     * ticks from the Timer's background thread are handed over here so countDown updates the
     * TextViews on that thread.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    private final TextView tv_days_decade;
    private final TextView tv_days_unit;

    private final TextView tv_hour_decade;
    private final TextView tv_hour_unit;

    private final TextView tv_min_decade;
    private final TextView tv_min_unit;

    private final TextView tv_sec_decade;
    private final TextView tv_sec_unit;

    private final TextView tvSegmentation1;
    private final TextView tvSegmentation2;
    private final TextView tvDay;
    /**
     * Called from countDown at zero, and only while the timer is still set.
     */
    private OnFinishListener mOnFinishListener;
    /**
     * Called at zero before the finish listener, with no check on the timer.
     */
    private OnTimeOutCallBack callBack;
    private long day;

    /**
     * 定义接口
     */
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * set获得监听
     *
     * @param listener
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.mOnFinishListener = listener;
    }

    /**
     * The layout is inflated with this view as root, so its digit and separator views become
     * children of this LinearLayout and are looked up by id once here.
     */
    public DetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_detail_timer, this);

        tv_days_decade = (TextView) view.findViewById(R.id.tv_days_decade);
        tv_days_unit = (TextView) view.findViewById(R.id.tv_days_unit);

        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) view.findViewById(R.id.tv_hour_unit);

        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);

        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);
        tvSegmentation1 = (TextView) view.findViewById(R.id.tvSegmentation1);
        tvSegmentation2 = (TextView) view.findViewById(R.id.tvSegmentation2);
        tvDay = (TextView) view.findViewById(R.id.tvDay);


    }

    /**
     * 递减
     */
    private void countDown() {
        // Each level runs only if the digit to its right borrowed; for 00 days 00:01:00, the
        // seconds unit 0 becomes 9 and borrows, the seconds tens 0 becomes 5 and borrows, and the
        // minutes unit 1 becomes 0 without borrowing, giving 00:00:59.
        if (isCarry4Unit(tv_sec_unit)) {
            if (isCarry4Decade(tv_sec_decade)) {
                if (isCarry4Unit(tv_min_unit)) {
                    if (isCarry4Decade(tv_min_decade)) {
                        // Hours borrow at 00 and wrap to 23 through isHourDecade, so 1 day
                        // 00:00:00 becomes 0 days 23:59:59.
                        if (isHourUnit(tv_hour_unit)) {
                            if (isHourDecade(tv_hour_decade)) {
                                if (isDayUnit(tv_days_unit)) {
                                    if (isDayDecade(tv_days_decade)) {
                                        // Reaching here means every digit was 0 and all have
                                        // wrapped, so stop resets the display.
                                        if (callBack != null) {
                                            callBack.onCallBack();
                                        }
                                        // onFinish is skipped when no timer is set, for example
                                        // for a tick still queued after stop; the callback above
                                        // has no such guard.
                                        if (timer != null) {
                                            if (mOnFinishListener != null) {
                                                mOnFinishListener.onFinish();
                                            }
                                        }
                                        stop();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 进位方法：更新小时十位
     *
     * @param view
     * @return
     */
    private boolean isHourDecade(TextView view) {
        // The digit is parsed back from the view's text, so the view must hold an integer string.
        int hour_decade_num = Integer.valueOf(view.getText().toString()) - 1;

        // Only reached after the hour unit has wrapped; setting 2 here and replacing the unit's 9
        // with 3 makes the hours 23.
        if (hour_decade_num < 0) {
            view.setText(2 + "");
            tv_hour_unit.setText(3 + "");
            return true;
        } else {
            view.setText(hour_decade_num + "");
            return false;
        }
    }

    /**
     * 进位方法：检查小时个位进位
     *
     * @param view
     * @return
     */
    private boolean isHourUnit(TextView view) {
        int hour_unit_num = Integer.valueOf(view.getText().toString()) - 1;
        if (hour_unit_num < 0) {
            view.setText(9 + "");
            return true;
        } else {
            view.setText(hour_unit_num + "");
            return false;
        }
    }

    /**
     * 判断天个位上的是否执行借一位
     *
     * @param view
     * @return
     */
    private boolean isDayUnit(TextView view) {
        int dayUnit = Integer.valueOf(view.getText().toString()) - 1;
        if (dayUnit < 0) {
            view.setText(9 + "");
            return true;
        } else {
            view.setText(dayUnit + "");
            return false;
        }
    }

    /**
     * 判断天十位上的是不是-1
     *
     * @param view
     * @return
     */
    private boolean isDayDecade(TextView view) {
        // A borrow here is what countDown treats as the end of the countdown.
        int dayDecade = Integer.valueOf(view.getText().toString()) - 1;
        if (dayDecade < 0) {
            view.setText(9 + "");
            return true;
        } else {
            view.setText(dayDecade + "");
            return false;
        }
    }

    /**
     * 分、秒十位递减，借位时置为5
     *
     * @param view
     * @return
     */
    private boolean isCarry4Decade(TextView view) {
        int min_decade_num = Integer.valueOf(view.getText().toString()) - 1;

        // The tens of minutes and seconds run 0..5, so a borrow wraps to 5; together with the unit
        // wrapping to 9, :00 becomes :59.
        if (min_decade_num < 0) {
            view.setText(5 + "");
            return true;
        } else {
            view.setText(min_decade_num + "");
            return false;
        }
    }

    /**
     * 向前进位
     *
     * @param view
     * @return
     */
    private boolean isCarry4Unit(TextView view) {
        int unit_num = Integer.valueOf(view.getText().toString()) - 1;
        // Units run 0..9 in every field, so a borrow wraps to 9 and tells the caller to decrement
        // the next digit.
        if (unit_num < 0) {
            view.setText(9 + "");
            return true;
        } else {
            view.setText(unit_num + "");
            return false;
        }
    }

    /**
     * 设置分隔符文本、颜色和字号
     *
     * @param separator1 tvSegmentation1的分隔符
     * @param separator2 tvSegmentation2的分隔符
     * @param color      颜色，为0时不设置
     * @param size       字号，为0时不设置
     */
    public void setSegmentation(String separator1, String separator2, int color, int size) {
        // An empty or null separator falls back to a colon.
        tvSegmentation1.setText(TextUtils.isEmpty(separator1) ? ":" : separator1);
        tvSegmentation2.setText(TextUtils.isEmpty(separator2) ? ":" : separator2);
        // 0 means leave unchanged; the day label tvDay gets the same color and size as the
        // separators.
        if (color != 0) {
            tvSegmentation1.setTextColor(color);
            tvSegmentation2.setTextColor(color);
            tvDay.setTextColor(color);
        }
        if (size != 0) {
            // The int size goes to setTextSize(float), which reads it in sp.
            tvSegmentation1.setTextSize(size);
            tvSegmentation2.setTextSize(size);
            tvDay.setTextSize(size);
        }
    }

    public void setOnTimeOutCallBack(OnTimeOutCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnTimeOutCallBack {
        void onCallBack();
    }

    /**
     * 设置分隔符的间隔
     *
     * @param dp dp
     */
    public void setSpacing(int dp) {
        // One LayoutParams object is shared by all three views, and the value goes to setMargins
        // as pixels on the left and right.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp, 0, dp, 0);
        tvSegmentation1.setLayoutParams(layoutParams);
        tvSegmentation2.setLayoutParams(layoutParams);
        tvDay.setLayoutParams(layoutParams);
    }

    /**
     * 时间设置
     *
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    public void setTime(long day, long hour, long minute, long second) {
        try {
            // Days are not range-checked: 123 days gives tens text 12 and units 3.
            if (hour >= 24 || minute >= 60 || second >= 60 || hour < 0
                    || minute < 0 || second < 0) {
                // This method's own catch takes the exception and only prints it, so an
                // out-of-range time leaves the digits unchanged and nothing reaches the caller.
                throw new RuntimeException(
                        "Time format is error,please check out your code");
            }
            // Each value splits into tens and units; for 47 minutes, 47 / 10 = 4 and 47 - 40 = 7.
            days_decade = day / 10;
            days_unit = day - days_decade * 10;
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;
            min_decade = minute / 10;
            min_unit = minute - min_decade * 10;
            sec_decade = second / 10;
            sec_unit = second - sec_decade * 10;

            tv_days_decade.setText("" + days_decade);
            tv_days_unit.setText("" + days_unit);

            tv_hour_decade.setText("" + hour_decade);
            tv_hour_unit.setText("" + hour_unit);

            tv_min_decade.setText("" + min_decade);
            tv_min_unit.setText("" + min_unit);

            tv_sec_decade.setText("" + sec_decade);
            tv_sec_unit.setText("" + sec_unit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：倒计时开始
     */
    public void start() {
        // Calls while a timer runs do nothing, so repeated start calls cannot speed up the ticks.
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            // A delay of 0 makes the first decrement happen immediately, then once every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 功能：倒计时结束
     */
    public void stop() {
        // Nulling the field lets a later start build a new Timer, since a cancelled Timer cannot
        // be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setFinishTime();
    }

    public void setFinishTime(){
        tv_days_decade.setText("" + 0);
        tv_days_unit.setText("" + 0);

        tv_hour_decade.setText("" + 0);
        tv_hour_unit.setText("" + 0);

        tv_min_decade.setText("" + 0);
        tv_min_unit.setText("" + 0);

        tv_sec_decade.setText("" + 0);
        tv_sec_unit.setText("" + 0);
    }


    /**
     * 根据结束日期与当前系统时间计算剩余时间
     *
     * @param mEndTime 结束日期
     */
    public void setEndDate(String mEndTime) {
        try {
            long mEndTime_Mill = 0;
            // SimpleDateFormat parses in the default time zone, so the end string is read as local
            // time.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = mSimpleDateFormat.parse(mEndTime);
            mEndTime_Mill = date.getTime(); // 格式化后毫秒数

            // A past end time gives a negative difference; within its last second every field is
            // 0, otherwise some field is negative and setTime rejects it.
            long subMill = mEndTime_Mill - System.currentTimeMillis();
            // For example, 90061000 ms is 1 day (86400000), the remainder 3661000 is 1 hour, and
            // 61000 is 1 minute, leaving 1 second.
            long day = subMill / (24 * 60 * 60 * 1000);
            subMill = subMill % (24 * 60 * 60 * 1000);
            long hour = subMill / (60 * 60 * 1000);
            subMill = subMill % (60 * 60 * 1000);
            long minute = subMill / (60 * 1000);
            subMill = subMill % (60 * 1000);
            long second = subMill / 1000;

            setTime(day, hour, minute, second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据时间格式传递对应的值，毫秒级
     *
     * @param mEndTime 结束日期
     * @param nowTime  当前日期
     */
    public void setEndDate(String mEndTime, long nowTime) {
        try {
            long mEndTime_Mill = 0;
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = mSimpleDateFormat.parse(mEndTime);
            mEndTime_Mill = date.getTime(); // 格式化后毫秒数

            // Measured from the supplied nowTime in milliseconds instead of the device clock; the
            // split matches the overload above.
            long subMill = mEndTime_Mill - nowTime;
            long day = subMill / (24 * 60 * 60 * 1000);
            subMill = subMill % (24 * 60 * 60 * 1000);
            long hour = subMill / (60 * 60 * 1000);
            subMill = subMill % (60 * 60 * 1000);
            long minute = subMill / (60 * 1000);
            subMill = subMill % (60 * 1000);
            long second = subMill / 1000;

            setTime(day, hour, minute, second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据时间格式传递对应的值，毫秒级
     *
     * @param mEndTime 结束时间
     * @param nowTime  现在时间
     */
    public void setEndDate(long mEndTime, long nowTime) {
        long subMill = mEndTime - nowTime;
        try {
            long day = subMill / (24 * 60 * 60 * 1000);
            subMill = subMill % (24 * 60 * 60 * 1000);
            long hour = subMill / (60 * 60 * 1000);
            subMill = subMill % (60 * 60 * 1000);
            long minute = subMill / (60 * 1000);
            subMill = subMill % (60 * 1000);
            long second = subMill / 1000;

            setTime(day, hour, minute, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
