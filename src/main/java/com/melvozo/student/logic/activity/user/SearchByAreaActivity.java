/*
 * Shows a list of hot schools for the signed-in user's province. initData wires the back button,
 * hands the ads list to a HotSchoolAdapter and starts one POST to the ad list endpoint. The
 * response refills that same list and toggles an empty-state label. There is no retry, so the
 * screen shows whatever the single request produced.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.HotSchoolAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SysAd;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hot schools of the student's area: the server's ads of type "area_hot_school" for the user's
 * province, listed by HotSchoolAdapter (a row opens its page).
 */
public class SearchByAreaActivity extends BaseActivity {
    /**
     * This is the list instance passed to the adapter; it is cleared and refilled rather than
     * replaced, so that instance is the one that changes.
     */
    private final List<SysAd> ads = new ArrayList<>();
    private HotSchoolAdapter adapter;
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.legacy_home_search_by_area;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.headbar_title)).setText("热门院校");
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = (TextView) findViewById(R.id.search_area_empty);
        ListView list = (ListView) findViewById(R.id.search_area_list);
        adapter = new HotSchoolAdapter(this, ads);
        list.setAdapter(adapter);
        loadHotSchools();
    }

    private void loadHotSchools() {
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("type", "area_hot_school");
        // Without a stored user the province is sent as an empty string rather than omitted.
        params.put("province", user == null ? "" : user.getProvince());
        HttpClient.post(ApiUrls.AD_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A transport failure just reveals the empty label; the list keeps its previous
                // contents.
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Only CODE 1 counts as success. A null parse result falls through both branches
                // and changes nothing on screen.
                if (apiModel != null && apiModel.getCODE() == 1) {
                    List<SysAd> found = JsonUtils.fromJsonList(apiModel.getData(), SysAd.class);
                    ads.clear();
                    // A null list from the parser is treated like an empty one, so the empty label
                    // appears.
                    if (found != null) ads.addAll(found);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(ads.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (apiModel != null) {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
