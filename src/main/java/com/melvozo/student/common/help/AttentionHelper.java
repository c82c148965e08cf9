/*
 * Sends follow and praise requests for the current user and builds the texts that social screens
 * show. Each request method starts from me(), which holds the logged-in user's id as stu_id, adds
 * the target and posts to an ApiUrls address with the caller's callback. formatTime(String) turns
 * text into an epoch time for formatTime(long), and contains matches list items by what their
 * getId method returns.
 */
package com.melvozo.student.common.help;

import android.content.Context;

import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Following students and praising posts/comments of the social screens, with the texts they show:
 * the follow button text and a post time relative to now.
 */
public class AttentionHelper {

    /**
     * With nobody logged in, the map has no stu_id and the request is still sent.
     */
    private static Map<String, String> me() {
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getUser();
        if (user != null) params.put("stu_id", String.valueOf(user.getId()));
        return params;
    }

    /** Follows the student. */
    public static void follow(Context context, String studentId, HttpClient.ResponseCallback callback) {
        Map<String, String> params = me();
        params.put("attention_id", studentId);
        HttpClient.post(ApiUrls.ADD_ATTENTION, callback, params);
    }

    /** Stops following the student. */
    public static void unfollow(Context context, String studentId, HttpClient.ResponseCallback callback) {
        Map<String, String> params = me();
        params.put("attention_id", studentId);
        HttpClient.post(ApiUrls.CANCEL_ATTENTION, callback, params);
    }

    /** Praises an item of the given type (1 post, 2 comment). */
    public static void praise(Context context, int type, String itemId, HttpClient.ResponseCallback callback) {
        Map<String, String> params = me();
        params.put("type", String.valueOf(type));
        params.put("item_id", itemId);
        HttpClient.post(ApiUrls.COMMENT_PRAISE, callback, params);
    }

    public static void cancelPraise(Context context, int type, String itemId, HttpClient.ResponseCallback callback) {
        Map<String, String> params = me();
        params.put("type", String.valueOf(type));
        params.put("item_id", itemId);
        HttpClient.post(ApiUrls.COMMENT_PRAISE_CANCEL, callback, params);
    }

    public static void like(Context context, int type, String itemId, HttpClient.ResponseCallback callback) {
        praise(context, type, itemId, callback);
    }

    public static void unlike(Context context, int type, String itemId, HttpClient.ResponseCallback callback) {
        cancelPraise(context, type, itemId, callback);
    }

    public static String getAttentionText(boolean followed) {
        return followed ? "已关注" : "关注";
    }

    public static String attentionText(boolean followed) {
        return getAttentionText(followed);
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前" (under a week), else the date. */
    public static String formatTime(long time) {
        if (time <= 0) return "";
        // Values below 100000000000 are taken as seconds and turned into milliseconds, e.g.
        // 1600000000 becomes 1600000000000, while a millisecond stamp already has 13 digits.
        if (time < 100000000000L) time *= 1000;
        long diff = System.currentTimeMillis() - time;
        if (diff < 60000L) return "刚刚";
        // Integer division floors each count: a difference of 119999 ms gives 1分钟前, and 90 minutes
        // gives 1小时前.
        if (diff < 3600000L) return diff / 60000L + "分钟前";
        if (diff < 86400000L) return diff / 3600000L + "小时前";
        // A time in the future makes diff negative, which falls under one minute and shows 刚刚.
        if (diff < 7 * 86400000L) return diff / 86400000L + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** A time given as "yyyy-MM-dd HH:mm:ss" (or epoch digits); other text is shown as it is. */
    public static String formatTime(String time) {
        if (time == null || time.isEmpty()) return "";
        // Pure digits take the numeric branch, so a seconds or millisecond stamp sent as text is
        // handled the same way.
        if (time.matches("\\d+")) return formatTime(Long.parseLong(time));
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return formatTime(d.getTime());
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    private static Object idOf(Object o) {
        if (o == null) return null;
        try {
            // getId is looked up as a public method, so an item type without one falls back to the
            // object itself and is then compared by equals.
            Method m = o.getClass().getMethod("getId");
            return m.invoke(o);
        } catch (ReflectiveOperationException e) {
            return o;
        }
    }

    /** Whether the list holds an item with the same id. */
    public static <T> boolean contains(List<T> list, T item) {
        if (list == null || item == null) return false;
        Object id = idOf(item);
        for (T t : list) {
            Object other = idOf(t);
            // Items whose id is null never match, including when the searched item's id is null.
            if (other != null && other.equals(id)) return true;
        }
        return false;
    }

    public static <T> boolean isDuplicate(List<T> list, T item) {
        return contains(list, item);
    }
}
