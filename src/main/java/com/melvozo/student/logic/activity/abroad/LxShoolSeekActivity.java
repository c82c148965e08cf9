/*
 * Searches ABROAD_SCHOOL_LIST with the typed text under "school_name", which is also the field
 * shown as each row's name; choosing a row starts AbroadSchoolActivity.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the abroad school library by school name; a school opens its detail.
 */
public class LxShoolSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.ABROAD_SCHOOL_LIST;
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
        // Only the id travels; the name shown in the row is not passed on.
        intent.putExtra("school_id", text(item, "school_id"));
        startActivity(intent);
    }
}
