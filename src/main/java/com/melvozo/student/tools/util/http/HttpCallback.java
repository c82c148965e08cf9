package com.melvozo.student.tools.util.http;

import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A ResponseCallback that reads the ApiModel answer: CODE 1 hands msg and the data (as T; a
 * String T gets the data text) to onMsgSuccess, any other answer or a failure goes to onMsgFail.
 */
public abstract class HttpCallback<T> implements HttpClient.ResponseCallback {

    protected abstract void onMsgSuccess(String msg, T result);

    protected void onMsgFail(String result, String errorCode, String msg) {
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        onMsgFail(null, "-1", e.getMessage());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(String response) {
        ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
        if (model == null) {
            onMsgFail(response, "-1", null);
            return;
        }
        if (model.getCODE() != 1) {
            onMsgFail(model.getData(), String.valueOf(model.getCODE()), model.getMsg());
            return;
        }
        Type type = String.class;
        Type sup = getClass().getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            type = ((ParameterizedType) sup).getActualTypeArguments()[0];
        }
        if (type == String.class) {
            onMsgSuccess(model.getMsg(), (T) model.getData());
        } else {
            onMsgSuccess(model.getMsg(), (T) JsonUtils.fromJson(model.getData(), type));
        }
    }
}
