package com.melvozo.student.tools.util.http;

/** The legacy HTTP helper under the name some screens use; see HttpClient. */
public class HttpUtil extends HttpClient {
}
