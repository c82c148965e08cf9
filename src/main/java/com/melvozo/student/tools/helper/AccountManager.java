package com.melvozo.student.tools.helper;

import android.content.Context;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.RefreshListener;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teachers the user chats with, by account id (the chat target id): the art teachers, the
 * school teachers and the customer-service staff. refresh loads their lists from the server;
 * getTeacher answers from what is loaded and, when a listener is given, tells it once a refresh
 * has ended.
 */
public class AccountManager {
    private static AccountManager instance;
    private static final Map<String, Teacher> teachers = new HashMap<>();
    private static final List<RefreshListener> waiting = new ArrayList<>();
    private static boolean loading;
    private static int pending;

    protected AccountManager() {
    }

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) instance = new AccountManager();
        return instance;
    }

    public static synchronized Teacher getTeacher(String accountId, RefreshListener listener) {
        Teacher t = teachers.get(accountId);
        if (t == null && listener != null) {
            waiting.add(listener);
            if (!loading) load();
        }
        return t;
    }

    public void clearAll() {
        synchronized (AccountManager.class) {
            teachers.clear();
            waiting.clear();
        }
    }

    public void refresh() {
        load();
    }

    private static synchronized void load() {
        loading = true;
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getUser();
        if (user != null) params.put("stu_id", String.valueOf(user.getId()));
        String[] lists = {ApiUrls.TEACHER_LIST, ApiUrls.SCHOOL_TEACHERS, ApiUrls.CUSTOMER_SERVICE_LIST};
        pending += lists.length;
        for (String url : lists) HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                done();
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                if (model != null && model.getCODE() == 1) {
                    synchronized (AccountManager.class) {
                        for (Teacher t : JsonUtils.fromJsonList(model.getData(), Teacher.class)) {
                            // an art teacher's type 1 means "teacher, not studio"; a chat row reads 1 as a school's teacher
                            if (url.equals(ApiUrls.TEACHER_LIST)) t.setType(0);
                            teachers.put(String.valueOf(t.getAccount_id()), t);
                        }
                    }
                }
                done();
            }
        }, params);
    }

    private static void done() {
        List<RefreshListener> list;
        synchronized (AccountManager.class) {
            if (--pending > 0) return;
            loading = false;
            list = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (RefreshListener l : list) l.refresh();
    }
}
