package com.melvozo.student.tools.util.e;

/** The legacy HTTP helper under its short package name; see tools.util.http.HttpClient. */
public class HttpClient extends com.melvozo.student.tools.util.http.HttpClient {
}
