package com.melvozo.student.common.help;

import com.melvozo.student.common.config.ServerConfig;

/**
 * Names of the legacy server calls: the method name of an address is its part after
 * ServerConfig.BASE_URL + "api/", e.g. "question_detail".
 */
public class ApiHelper {
    private static final ApiHelper INSTANCE = new ApiHelper();

    public static ApiHelper getInstance() {
        return INSTANCE;
    }

    public String getMethodName(String url) {
        String prefix = ServerConfig.BASE_URL + "api/";
        if (url.startsWith(prefix)) {
            return url.substring(prefix.length());
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
