/*
 * Rewrites every POST body that has a content type. The JSON object is read back into a map, the
 * shared common parameter is added under the key "common", and the map is serialised again. An MD5
 * signature of that new JSON is then appended to the URL as a sign query parameter. Other methods,
 * bodies without a content type and bodies that fail to parse continue with the original request.
 */
package com.melvozo.common.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvozo.common.util.MD5Utils;
import com.melvozo.student.bean.CommonParameter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsInterceptor implements Interceptor {
    public ParamsInterceptor() {
    }

    private Map<String, Object> getCommonParams() {
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("common", CommonParameter.getInstance().common);
        return commonParams;
    }

    private String sign(String json) {
        // The signature is the MD5 of the final JSON text followed by a fixed suffix string, so
        // any change in serialisation changes the sign.
        return MD5Utils.md5(json + "YOUR_SIGN_SALT");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // 获取请求方式
        String method = request.method();

        //仅处理POST请求
        if ("POST".equals(method)) {
            String url = request.url().url().toString();
            RequestBody requestBody = request.body();

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType == null) return chain.proceed(builder.build());
            // Uses the content type's charset when one is present, and otherwise keeps UTF-8.
            charset = contentType.charset(charset);
            if (charset == null) return chain.proceed(builder.build());

            String paramsJsonString = buffer.readString(charset);
            try {

                //自定义参数
                Map<String, Object> map = new HashMap<>();
                JsonObject jsonObject = new Gson().fromJson(paramsJsonString, JsonObject.class);
                for (Map.Entry<String, JsonElement> item : jsonObject.entrySet()) {
                    // Gson reads JSON numbers into Object as Double by default, so a body {"id":5}
                    // is sent on as {"id":5.0}.
                    Object value = new Gson().fromJson(item.getValue(), Object.class);
                    map.put(item.getKey(), value);
                }
                Map<String, Object> commonParams = getCommonParams();
                for (Map.Entry<String, Object> item : commonParams.entrySet()) {
                    // Added after the body's own entries, so a body key named common is
                    // overwritten.
                    map.put(item.getKey(), item.getValue());
                }
                paramsJsonString = new Gson().toJson(map);

                // 签名
                String linkStr = (request.url().encodedQuery() == null ? "?" : "&") + "sign=" + sign(paramsJsonString);
                // The separator depends on the existing query: /login becomes /login?sign=...
                // while /list?page=1 becomes /list?page=1&sign=....
                url += linkStr;

                // 生成新body
                RequestBody newRequestBody = RequestBody.create(requestBody.contentType(), paramsJsonString);
                builder.post(newRequestBody);
                builder.url(url);

            } catch (Exception e) {
                // On failure the builder still holds the original URL and body, so the request
                // proceeds unsigned.
                e.printStackTrace();
            }
        }
        return chain.proceed(builder.build());
    }
}
