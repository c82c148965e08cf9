package com.melvozo.student.common.constant;

/** Legacy URL constants under another holder's name: all are in common.api.ApiUrls. */
public class ApiUrls extends com.melvozo.student.common.api.ApiUrls {
}
