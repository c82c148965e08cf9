/*
 * Adapts the response callback of the inherited post call to an HttpRequestListener. The body is
 * parsed as JSON and its CODE field picks the listener method. An IOException, or a body that is
 * not a JSON object, goes to onFailure with the exception message.
 */
package com.melvozo.student.tools.util.http;


import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/** The legacy HTTP helper under the name some screens use; see HttpClient. */
public class HttpUtils extends HttpClient {

    /**
     * Same call with no parameters; null is passed on as the parameter map.
     */
    public static HttpCall request(String url, HttpRequestListener listener) {
        return request(url, listener, null);
    }

    public static HttpCall request(String url, final HttpRequestListener listener, Map<String, String> params) {
        return post(url, new ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    listener.onFailure(e.getMessage());
                    return;
                }
                // optInt gives 0 when CODE is missing or not a number, so such a reply counts as a
                // failure; optString gives an empty string when msg is missing.
                if (json.optInt("CODE") == 1) {
                    listener.onSuccess(json);
                } else {
                    listener.onFailure(json.optString("msg"));
                }
            }
        }, params);
    }
}
