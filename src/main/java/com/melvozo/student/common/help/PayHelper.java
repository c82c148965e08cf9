package com.melvozo.student.common.help;

import android.os.Handler;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server the payment state of a membership order (ApiUrls.PAY_STATE with the order
 * number) and hands it to the paying screen's handler as the message's what: 800001 a plain user
 * who still has to pay, 800003 paid, 800004 a test account that pays nothing
 * (PayOrderActivity's handler).
 */
public class PayHelper {

    public static void checkPayState(final Handler handler, String orderNo, int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", String.valueOf(userId));
        params.put("order_no", orderNo);
        HttpClient.request(ApiUrls.PAY_STATE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel == null || apiModel.getCODE() != 1 || apiModel.getData() == null) {
                    return;
                }
                // The state comes alone or as the "state" of the order ({"order_no", "state"}).
                int state;
                try {
                    String data = apiModel.getData().trim();
                    state = data.startsWith("{") ? new org.json.JSONObject(data).getInt("state")
                            : Integer.parseInt(data.replace("\"", ""));
                } catch (NumberFormatException | org.json.JSONException e) {
                    return;
                }
                handler.sendEmptyMessage(state);
            }
        }, params);
    }
}
