package com.melvozo.student.common.api;

/** Legacy URL constants under another holder's name: all are in common.api.ApiUrls. */
public class ApiMethods extends com.melvozo.student.common.api.ApiUrls {
}
