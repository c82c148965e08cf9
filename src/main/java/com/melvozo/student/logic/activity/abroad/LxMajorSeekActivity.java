/*
 * A search screen over the abroad major list that can open with a search already filled in. It
 * gives LxBaseSeekActivity the endpoint, uses "name" both as the keyword key and as the row name
 * key, and turns a chosen row into an AbroadMajorActivity launch.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvozo.student.common.api.ApiUrls;

import java.util.Map;

/**
 * Searches the abroad major library by name, starting with the name handed in as "major_name"; a major opens its schools.
 */
public class LxMajorSeekActivity extends LxBaseSeekActivity {

    @Override
    protected String getUrl() {
        return ApiUrls.ABROAD_MAJOR_LIST;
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
    public void initData() {
        // The base setup runs before et_search is touched. A missing or empty "major_name" leaves
        // the box blank and starts no search.
        super.initData();
        String majorName = getIntent().getStringExtra("major_name");
        if (majorName != null && majorName.length() > 0) {
            et_search.setText(majorName);
            search();
        }
    }

    @Override
    protected void onItemOpen(JsonObject item) {
        Intent intent = new Intent(this, AbroadMajorActivity.class);
        intent.putExtra("title", text(item, "name"));
        intent.putExtra("code", text(item, "code"));
        startActivity(intent);
    }
}
