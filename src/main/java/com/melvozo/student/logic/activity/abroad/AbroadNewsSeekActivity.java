/*
 * Fills the base search screen's hooks for news: the keyword is sent as "title", and each row
 * shows its "title".
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity;
import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the study-abroad news by title; a news item opens its detail.
 */
public class AbroadNewsSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.ABROAD_NEWS_LIST;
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
    protected void onItemOpen(JsonObject item) {
        // id and news_type come from the found row; a missing field is passed as "" because text
        // returns that.
        Intent intent = new Intent(this, AbroadNewsDetailActivity.class);
        intent.putExtra("abroad_id", text(item, "id"));
        intent.putExtra("abroad_type", text(item, "news_type"));
        startActivity(intent);
    }
}
