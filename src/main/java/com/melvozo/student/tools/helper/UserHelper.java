package com.melvozo.student.tools.helper;

import com.melvozo.student.logic.model.User;

/**
 * The logged-in user under another name (see UserManager); its instance reloads the user from the
 * device store.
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

    /** Reads the user again from the device store. */
    public void refreshUser() {
        UserManager.reload();
    }
}
