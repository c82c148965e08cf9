/*
 * Lists abroad services through SERVER_LIST, narrowed to the one service type the caller passes
 * in. The typed text is sent and each row is named under "title"; picking a row opens
 * LxSeveSummaryActivity.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the abroad services of one kind (extra "abroad_type") by title; a service opens its summary.
 */
public class LxServerSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.SERVER_LIST;
    }

    @Override
    protected String getKeywordKey() {
        return "title";
    }

    @Override
    protected String getNameKey() {
        return "title";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The filter comes from the launching intent; without an "abroad_type" extra the value put
        // here is null.
        params.put("type", getIntent().getStringExtra("abroad_type"));
    }

    @Override
    protected void onItemOpen(JsonObject item) {
        Intent intent = new Intent(this, LxSeveSummaryActivity.class);
        intent.putExtra("goods_code", text(item, "code"));
        intent.putExtra("abroad_id", text(item, "adviser_id"));
        intent.putExtra("abroad_type", text(item, "type"));
        startActivity(intent);
    }
}
