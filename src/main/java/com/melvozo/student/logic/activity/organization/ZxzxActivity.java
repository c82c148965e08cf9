/*
 * Shows a list of teachers fetched for the student's city and fetches it again whenever the filter
 * screen returns a new sort. order and des are the only sort state: they start empty, are sent
 * with every request, and are handed to the filter screen so it opens on the current choice. The
 * shared mList backs the adapter and decides whether the empty tip is shown.
 */
package com.melvozo.student.logic.activity.organization;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.ZxzxAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Teacher;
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
 * 在线咨询: the admissions teachers of the student's area, to chat with; the filter screen
 * (ZxzxShaixuanActivity) picks the sort, which comes back as "order" and "des".
 */
public class ZxzxActivity extends BaseActivity {

    /**
     * Request code that ties the filter screen's result to onActivityResult; other request codes
     * are ignored there.
     */
    private static final int REQUEST_CODE_SORT = 1001;

    private final List<Teacher> mList = new ArrayList<>();
    private ZxzxAdapter mAdapter;
    private TextView tv_tip;
    private String order = "";
    private String des = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxzx;
    }

    @Override
    public void initData() {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ZxzxAdapter(this, mList);
        listview.setAdapter(mAdapter);
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.headbar_right_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZxzxShaixuanActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("des", des);
                startActivityForResult(intent, REQUEST_CODE_SORT);
            }
        });
        loadTeachers();
    }

    final void loadTeachers() {
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        // The area is the user's city code; when UserManager has no user, an empty string is sent.
        params.put("area_code", user == null ? "" : user.getCity());
        params.put("order", order);
        params.put("des", des);
        // Only the first page of at most 20 teachers is requested; nothing here fetches later
        // pages.
        params.put("page", "1");
        params.put("rows", "20");
        HttpClient.request(ApiUrls.TEACHER_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failed call keeps whatever list is shown and only updates the tip, so a
                // previous result survives a network error.
                tv_tip.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // CODE 1 means success: the list is replaced, not appended, and a null parsed list
                // leaves it empty. Any other code shows the server's message and keeps the old
                // rows; an unparsable response (apiModel null) does neither.
                if (apiModel != null && apiModel.getCODE() == 1) {
                    List<Teacher> list = JsonUtils.fromJsonList(apiModel.getData(), Teacher.class);
                    mList.clear();
                    if (list != null) {
                        mList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (apiModel != null) {
                    QToast.toast(context, apiModel.getMsg());
                }
                tv_tip.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one returning no data, leaves the sort and the list
        // unchanged.
        if (requestCode == REQUEST_CODE_SORT && resultCode == RESULT_OK && data != null) {
            order = data.getStringExtra("order");
            des = data.getStringExtra("des");
            loadTeachers();
        }
    }
}
