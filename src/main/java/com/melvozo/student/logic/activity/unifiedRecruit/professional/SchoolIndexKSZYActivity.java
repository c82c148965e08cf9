/*
 * Shows the majors a school offers in an expandable list. initData first reads the school passed
 * in the launching intent and wires the views, then posts the school id to the majors endpoint.
 * The parsed SchoolMajor items replace the contents of list, feed a new SchoolKSZYAdapter and open
 * the first group. On a network failure, or when the parsed list is empty, showEmptyView shows or
 * hides the empty layout depending on whether list has entries.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.SchoolKSZYAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SchoolMajor;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校开设专业
 */
public class SchoolIndexKSZYActivity extends BaseActivity {

    @Bind(R.id.listview)
    public ExpandableListView listview;
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    SchoolKSZYAdapter adapter;

    public List<SchoolMajor> list = new ArrayList<>();
    private School school;
    private String school_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_info_kaishezhuanye;
    }

    @Override
    public void initData() {
        // initView must run first because it sets school_id, which getSchoolProfessional puts into
        // the form data.
        initView();
        getSchoolProfessional();
    }

    private void initView() {
        school = getIntent().getParcelableExtra("school");
        // Without a school extra the id falls back to an empty string rather than failing;
        // appending "" turns the id into text.
        school_id = school != null ? school.getId() + "" : "";
        headbar_title.setText(R.string.title_kszy);
        // Collapsing a group clears its flag in the static groupOpen array, which is indexed by
        // group position.
        listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groupOpen[groupPosition] = false;
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * Static, so every instance of this activity shares the same flags; in this class it is only
     * written by the collapse listener.
     */
    public static boolean[] groupOpen;

    private void getSchoolProfessional() {
        showWaitingDialog();
        Map<String, String> formData = new HashMap<>();
        formData.put("school_id", school_id);
        Logger.log(JsonUtils.toJson(formData));
        HttpClient.request(ApiUrls.SCHOOL_MAJORS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
                showEmptyView();
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // When data is null the dialog closes but neither the list nor the empty layout
                // changes.
                if (apiModel.getData() != null) {
                    List data = JsonUtils.parseArray(apiModel.getData().toString(), SchoolMajor.class);
                    // Clearing and then adding keeps the same list object and replaces earlier
                    // results instead of appending to them.
                    list.clear();
                    list.addAll(data);

                    if (list != null && list.size() > 0) {
                        // Each successful response builds a new adapter over list; the size check
                        // above makes sure group 0 exists before expandGroup(0).
                        adapter = new SchoolKSZYAdapter(context, list);
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        listview.expandGroup(0);
                    } else
                        showEmptyView();
                }
            }
        }, formData);
    }

    /**
     * Looks only at list: the empty layout is shown when it has no entries and hidden otherwise,
     * so a failure does not hide data already shown.
     */
    public void showEmptyView() {
        if (JsonUtils.isEmpty(list))
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Copies every extra of the given intent, such as the "school" parcelable read in initView,
     * onto a new intent for this activity; a null intent starts it with no extras, which leaves
     * school_id empty.
     */
    public static void start(Context context, Intent intent) {
        Intent intentNew = new Intent(context, SchoolIndexKSZYActivity.class);
        if (intent != null) {
            intentNew.putExtras(intent);
        }
        context.startActivity(intentNew);
    }
}
