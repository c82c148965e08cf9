package com.melvozo.student.tools.util.net;

import com.melvozo.student.tools.util.http.HttpClient;

/** The legacy HTTP helper under the name the phone binding uses; see tools.util.http.HttpClient. */
public class NetClient extends HttpClient {
}
