package com.melvozo.student.tools.helper;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user under another name (see UserManager); its instance loads the user again from
 * the server (as the home screen's auto-login does), e.g. after points were credited.
 */
public class UserHelper {
    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public static User getUser() {
        return UserManager.getUser();
    }

    public static User getCurrentUser() {
        return UserManager.getUser();
    }

    /** Loads the user again from the server and stores it, keeping its phone and password. */
    public void refreshUser() {
        final User user = UserManager.getUser();
        if (user == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.request(ApiUrls.AUTO_LOGIN, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                if (apiModel == null || apiModel.getCODE() != 1) return;
                User fresh = JsonUtils.fromJson(apiModel.getData(), User.class);
                if (fresh == null) return;
                fresh.setPassword(user.getPassword());
                fresh.setTelphone(user.getTelphone());
                User current = UserManager.getUser();
                if (current == null || current.getAccount_id() != user.getAccount_id()) return;
                UserManager.saveUser(fresh);
            }
        }, params);
    }
}
