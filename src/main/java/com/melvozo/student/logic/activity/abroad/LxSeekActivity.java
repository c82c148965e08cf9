package com.melvozo.student.logic.activity.abroad;


import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the majors of one abroad school (extra "school_id") by name.
 */
public class LxSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.RELATED_MAJOR_LIST;
    }

    @Override
    protected String getKeywordKey() {
        return "major_name";
    }

    @Override
    protected String getNameKey() {
        return "major_name";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("school_id", getIntent().getStringExtra("school_id"));
    }

    @Override
    protected void onItemOpen(JsonObject item) {
        // A related major has no screen of its own; the row only lists it.
    }
}
