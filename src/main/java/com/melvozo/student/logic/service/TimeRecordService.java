/*
 * Tracks how long a logged-in student has the app open by posting start and end time-record
 * requests with the account id. A repeating alarm broadcasts check_user_state about once a minute.
 * UserStateReceiver then compares whether a running task belongs to the app package with the
 * isRecord flag, and starts or ends a record to match. Explicit start and end broadcasts call the
 * same two methods, and a screen-on broadcast re-arms the alarm.
 */
package com.melvozo.student.logic.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeRecordService extends Service {

    private int id;//学生ID
    /**
     * Set true when a start request is sent and false when an end request is sent, whether or not
     * the request succeeds.
     */
    private Boolean isRecord = false;//是否在记录时长
    /**
     * Only endTimeRecord assigns it, and only to true, so once any end request is sent the
     * not-running, not-recording branch never fires again.
     */
    private Boolean isKilled = false;//是否程序被杀
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;
    private StartTimeRecordReceiver startReceiver;
    private EndTimeRecordReceiver endReceiver;
    private ScreenOnReceiver screenOnReceiver;
    private UserStateReceiver userStateReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        initAlarmManager();
        IntentFilter intentFilter = new IntentFilter("com.melvozo.stu_start_time_record");
        startReceiver = new StartTimeRecordReceiver();
        registerAppOnlyReceiver(startReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("com.melvozo.stu_end_time_record");
        endReceiver = new EndTimeRecordReceiver();
        registerAppOnlyReceiver(endReceiver, intentFilter2);
        super.onCreate();
        //设置当屏幕开始广播，重新唤醒
        IntentFilter intentFilter3 = new IntentFilter("android.intent.action.SCREEN_ON");
        screenOnReceiver = new ScreenOnReceiver();
        registerReceiver(screenOnReceiver, intentFilter3);
        IntentFilter userStateFilter = new IntentFilter("check_user_state");
        userStateReceiver = new UserStateReceiver();
        registerReceiver(userStateReceiver, userStateFilter);
    }

    @Override
    public void onDestroy() {
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        unregisterReceiver(startReceiver);
        unregisterReceiver(endReceiver);
        unregisterReceiver(screenOnReceiver);
        unregisterReceiver(userStateReceiver);
        super.onDestroy();
    }

    /**
     * From Android 13 a runtime receiver gets RECEIVER_NOT_EXPORTED so only this app's broadcasts
     * reach it; earlier releases use the plain overload.
     */
    private void registerAppOnlyReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Fires the first check at once and then every 60 * 1000 = 60,000 ms, waking the device. The
     * same action and request code 0 give a matching PendingIntent each time, so a repeat call,
     * such as from ScreenOnReceiver, replaces the alarm instead of adding one.
     */
    private void initAlarmManager() {
        Intent intent = new Intent("check_user_state");
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60 * 1000,
                pendingIntent);
    }

    //定时检查用户状态
    public class UserStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("我收到alarm了");
            User user = UserManager.getCurrentUser();
            if (user == null) {
                Logger.log("没登录");
            } else {
                id = user.getAccount_id();
                // Example: the service starts with the app in the background and nothing recorded,
                // so the last branch sends end and sets isKilled, and later checks in that state
                // do nothing.
                if (isAppAlive(context) && !isRecord) {
                    Logger.log("开始计时");
                    // Converts the int id to the string form the request uses, so 42 becomes "42".
                    startTimeRecord(id + "");
                } else if (!isAppAlive(context) && isRecord) {
                    Logger.log("结束计时");
                    endTimeRecord(id + "");
                } else if (isAppAlive(context) && isRecord) {
                    Logger.log("活着记录了");
                } else if (!isAppAlive(context) && !isRecord && !isKilled) {
                    Logger.log("死了没记录");
                    endTimeRecord(id + "");
                }
            }
        }
    }

    //监听屏幕打开，重新设置定时广播
    public class ScreenOnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("我收到亮屏广播了");
            initAlarmManager();
        }
    }

    private class EndTimeRecordReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The id comes from the broadcast rather than the current user, and endTimeRecord
            // sends it as given.
            String account_id = intent.getStringExtra("account_id");
            endTimeRecord(account_id);
        }
    }

    private class StartTimeRecordReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String account_id = intent.getStringExtra("account_id");
            startTimeRecord(account_id);
        }
    }

    private void endTimeRecord(String account_id) {
        // Both flags are set before the request goes out, so a failed end is only logged and
        // toasted; the alarm does not resend it.
        isKilled = true;
        isRecord = false;
        Map<String, String> params = new HashMap<>();
        params.put("account_id", account_id);
        HttpClient.post(ApiUrls.endTimeRecordUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(TimeRecordService.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
            }
        }, params);
    }

    private void startTimeRecord(String account_id) {
        // TextUtils.isEmpty also covers null, so without an id no flag changes and no request is
        // made.
        if (!TextUtils.isEmpty(account_id)) {
            isRecord = true;
            Map<String, String> params = new HashMap<>();
            params.put("account_id", account_id);
            HttpClient.post(ApiUrls.startTimeRecordUrl, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Logger.log(call.toString());
                    QToast.toast(TimeRecordService.this, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String response) {
                    Logger.log(response.toString());
                }
            }, params);
        }
    }

    public boolean isAppAlive(Context context) {
        // Scans up to 100 running tasks and returns true on the first one whose top or base
        // activity is in the app package.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (taskInfo.topActivity.getPackageName().equals("com.melvozo.student")
                    || taskInfo.baseActivity.getPackageName().equals("com.melvozo.student")) {
                return true;
            }
        }
        return false;
    }
}
