package com.melvozo.student.common.constant;

import com.melvozo.student.common.api.ApiUrls;

/** Legacy URL constants under another holder's name: all are in common.api.ApiUrls. */
public class ApiConstants extends com.melvozo.student.common.api.ApiUrls {
    /** The social (topic / club) prefix. */
    public static final String BASE_URL = SOCIAL_BASE_URL;
}
