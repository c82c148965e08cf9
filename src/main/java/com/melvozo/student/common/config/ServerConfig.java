package com.melvozo.student.common.config;

import com.melvozo.student.common.api.ApiUrls;

/**
 * The one server setting. Every URL holder (the Retrofit base URL, ApiUrls and the other constant
 * holders) derives from BASE_URL. It is read from the system property "melvozo.baseUrl", so the
 * start command and the tests point the app at the stub server; the default is this machine.
 */
public class ServerConfig {
    public static final String BASE_URL = System.getProperty("melvozo.baseUrl", "http://127.0.0.1:8080/");
    /** H5 pages are served from the same host. */
    public static final String WEB_HOST = BASE_URL;

    public static final String appId = "student";
    public static final String appSecret = "";

    public static final String SAVE_PATH = "/sdcard/melvozo/";
    public static final String SAVE_FILE_NAME = SAVE_PATH + "student.apk";
}
