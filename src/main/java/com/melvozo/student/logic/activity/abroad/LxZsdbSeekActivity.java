/*
 * Searches the admissions list (admissionsUrl) by school name, using "school_name" for both the
 * request keyword and the row label. A chosen row opens the same AbroadSchoolActivity that the
 * school search opens, keyed by the row's "school_id".
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the admissions representatives of abroad schools by school name; a row opens the school.
 */
public class LxZsdbSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.admissionsUrl;
    }

    @Override
    protected String getKeywordKey() {
        return "school_name";
    }

    @Override
    protected String getNameKey() {
        return "school_name";
    }

    @Override
    protected void onItemOpen(JsonObject item) {
        Intent intent = new Intent(this, AbroadSchoolActivity.class);
        intent.putExtra("school_id", text(item, "school_id"));
        startActivity(intent);
    }
}
