/*
 * Shows one teaching case. initData asks the case list endpoint for the first page of the owner's
 * cases and, on a successful reply, scans them for the entry whose "id" text equals the "id"
 * extra; show then writes that entry into the title, time and content views. Network and server
 * errors end in a toast, while an unparsable reply ends silently.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One teaching case of an art institution or teacher: the case list of the owner ("ids", "type")
 * is read and the case with the chosen "id" is shown with its title, date and text.
 */
public class JiaoXueCaseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiao_xue_case;
    }

    @Override
    public void initData() {
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String id = getIntent().getStringExtra("id");
        Map<String, String> maps = new HashMap<>();
        // The owner's id goes out under the key "id", while the wanted case's own id is kept only
        // for matching.
        maps.put("id", getIntent().getStringExtra("ids"));
        maps.put("type", getIntent().getStringExtra("type"));
        maps.put("page", "1");
        // Only the first 100 cases come back, so a case further down the list ends in the
        // not-found toast.
        maps.put("rows", "100");
        HttpClient.request(ApiUrls.CASE_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // Any CODE other than 1 counts as a failure; the server's msg is shown only when
                // the reply could be parsed.
                if (apiModel == null || apiModel.getCODE() != 1) {
                    if (apiModel != null) {
                        ToastUtils.show(apiModel.getMsg());
                    }
                    return;
                }
                List<JsonObject> cases = JsonUtils.parseArray(apiModel.getData(), JsonObject.class);
                if (cases == null) {
                    return;
                }
                for (JsonObject item : cases) {
                    // String.valueOf turns a missing extra into the text "null", and the match is
                    // made on text, not on numbers.
                    if (String.valueOf(id).equals(text(item, "id"))) {
                        show(item);
                        return;
                    }
                }
                ToastUtils.show("案例不存在");
            }
        });
    }

    final void show(JsonObject item) {
        ((TextView) findViewById(R.id.tv_name)).setText(text(item, "title"));
        String time = text(item, "create_time");
        try {
            // The value is read as milliseconds since the epoch; an empty or non-numeric field
            // throws and is shown as received.
            time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            // shown as sent
        }
        ((TextView) findViewById(R.id.tv_time)).setText(time);
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(text(item, "content")));
    }

    private static String text(JsonObject item, String key) {
        JsonElement element = item.get(key);
        // An absent key or a JSON null gives an empty string, so setText and Html.fromHtml get
        // text instead of null.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
