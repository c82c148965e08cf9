package com.melvozo.student.tools.util.http;

import org.json.JSONObject;

/** Answer of a call as parsed JSON: onSuccess for CODE 1, onFailure with the message otherwise. */
public interface HttpRequestListener {
    void onSuccess(JSONObject jsonObject);

    void onFailure(String errorMsg);
}
