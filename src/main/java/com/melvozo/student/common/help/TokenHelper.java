package com.melvozo.student.common.help;

import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

/**
 * The token that names the logged-in user to the server and to web pages: "<id>:<account_id>"
 * ("" when nobody is logged in). The HTTP helper sends the same user in its headers.
 */
public class TokenHelper {

    public static String getToken() {
        User user = UserManager.getUser();
        if (user == null) return "";
        return user.getId() + ":" + user.getAccount_id();
    }

    /** The Authorization header value for web pages: "Bearer <token>". */
    public static String getAuthorization() {
        String token = getToken();
        return token.isEmpty() ? "" : "Bearer " + token;
    }
}
