package com.melvozo.student;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.melvozo.common.network.Network;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.logic.model.SysConfig;
import com.melvozo.student.util.LoginUtils;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The application: sets up storage (MMKV) and the Retrofit network on the one server setting,
 * keeps the list of open activities for the screens that close groups of them, holds the small
 * amount of process-wide state the screens share, and starts Umeng analytics once the user has
 * agreed to the privacy policy (initUM).
 */
public class App extends Application {
    private static App instance;
    private static final List<Activity> activityList = new ArrayList<>();

    /** Picks made on the area and high-school screens, read back as one CityModel. */
    public static final Map<String, Object> areaData = new HashMap<>();
    /** The same map under the names the area and high-school screens write it by. */
    public static final Map<String, Object> areaCache = areaData;
    public static final Map<String, Object> dataCache = areaData;
    /** The flow that opened the area screens ("area_user_update" from the settings). */
    public static String pendingAction = "";
    /** The system configuration text the about screen loads once per process. */
    public static SysConfig sysConfig;

    /** True while the update prompt is showing; the splash then waits for "ignore_update". */
    public boolean isUpdateShow;
    public String areaTag;
    public int screenWidth;
    public int dialogWidth;
    private WeakReference<View> msgCountView;
    private boolean umInitialized;

    public static App getInstance() {
        return instance;
    }

    public static App getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        dialogWidth = (int) (metrics.widthPixels * 0.8f);
        MMKVUtils.init(this);
        new Network.Builder().setBaseUrl(ServerConfig.BASE_URL).build();
        // Analytics is pre-initialised only; it starts collecting after consent (initUM).
        UMConfigure.preInit(this, getUmengKey(), getChannel());
    }

    private String getChannel() {
        String channel = CommonUtil.getChannel(this);
        return channel == null || channel.isEmpty() ? "huawei" : channel;
    }

    private String getUmengKey() {
        try {
            android.os.Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            String key = meta == null ? null : meta.getString("UMENG_APPKEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Starts Umeng analytics. Called only after the privacy policy was accepted.
     */
    public void initUM() {
        if (umInitialized) {
            return;
        }
        umInitialized = true;
        UMConfigure.init(this, getUmengKey(), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void prepareState() {
        if (pendingAction == null) {
            pendingAction = "";
        }
    }

    /** The high-school pick is already in dataCache and posted; nothing else listens. */
    public static void onDataChanged() {
        prepareState();
    }

    public static void addActivity(Activity activity) {
        synchronized (activityList) {
            // Finished activities are dropped here, so the list only holds live screens.
            Iterator<Activity> it = activityList.iterator();
            while (it.hasNext()) {
                Activity a = it.next();
                if (a.isFinishing() || a.isDestroyed()) {
                    it.remove();
                }
            }
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    public static App getActivityManager() {
        return instance;
    }

    /** Finishes every open activity. */
    public void finishActivities() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
        synchronized (activityList) {
            activityList.clear();
        }
    }

    /** Finishes the open activities of the given classes. */
    public void finishActivities(List<? extends Class> classes) {
        for (Activity activity : snapshot()) {
            if (classes.contains(activity.getClass())) {
                activity.finish();
                removeActivity(activity);
            }
        }
    }

    public void removeActivities(List<? extends Class> classes) {
        finishActivities(classes);
    }

    /** Finishes every open activity except those of the given classes. */
    public void clearActivitiesExcept(List<? extends Class> classes) {
        for (Activity activity : snapshot()) {
            if (!classes.contains(activity.getClass())) {
                activity.finish();
                removeActivity(activity);
            }
        }
    }

    private List<Activity> snapshot() {
        synchronized (activityList) {
            return new ArrayList<>(activityList);
        }
    }

    /** Clears the stored login and closes the open screens. */
    public static void logout() {
        LoginUtils.clearUserInfo();
        if (instance != null) {
            instance.finishActivities();
        }
    }

    /** Leaves the app: every screen is closed. */
    public static void exit() {
        if (instance != null) {
            instance.finishActivities();
        }
    }

    /** Client type sent with legacy requests: 2 is the Android client. */
    public int getClientType() {
        return 2;
    }

    public int getBuildVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The legacy home keeps its unread-count badge here. */
    public void registerMsgCountView(View view) {
        msgCountView = new WeakReference<>(view);
    }
}
