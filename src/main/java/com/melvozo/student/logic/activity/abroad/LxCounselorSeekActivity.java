/*
 * Fills the base search hooks for counselors: the keyword goes out as "name", rows show "name",
 * and every search also carries the screen's "abroad_type" extra as "type".
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the abroad counselors and agencies of one kind (extra "abroad_type") by name; a row opens the counselor.
 */
public class LxCounselorSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.ABROAD_COUNSELOR_LIST;
    }

    @Override
    protected String getKeywordKey() {
        return "name";
    }

    @Override
    protected String getNameKey() {
        return "name";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("type", getIntent().getStringExtra("abroad_type"));
    }

    @Override
    protected void onItemOpen(JsonObject item) {
        // The row's id goes out as "num" and its "type" as "major_type", beside the abroad_type
        // this screen was opened with.
        Intent intent = new Intent(this, CounselorSummaryActivity.class);
        intent.putExtra("num", text(item, "id"));
        intent.putExtra("abroad_type", getIntent().getStringExtra("abroad_type"));
        intent.putExtra("major_type", text(item, "type"));
        startActivity(intent);
    }
}
