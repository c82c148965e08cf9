/*
 * Shows the subjects under one intended-major category and hands the tapped subject back to the
 * screen that started this one. initData reads the "code" and "titleName" extras, sets up the list
 * and its click handler, then calls getPurpose. The response callback replaces both mList and the
 * adapter contents, so list positions and mList indexes stay in step. A tap sets RESULT_OK with
 * the condition, code and flag extras and finishes; PurposeActivity starts this screen with
 * request code 10004 and passes that result on to its own caller.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自由招聘 -- 意向专业学科
 */

public class DisciplineActivity extends BaseActivity {

    @Bind(R.id.headbar_title)   TextView headbar_title;
    @Bind(R.id.listView)        ListView listView;

    private User mUser;
    /**
     * Category code from the launching intent; getPurpose sends it as the "ccode" parameter.
     */
    private String code;
    String titleName;
    QuickAdapter<Result> mAdapter = null;
    List<Result> mList            = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_discipline;
    }

    @Override
    public void initData() {
        // Uses UserManager only when no user is held yet; if it still has none, the login screen
        // is opened, and the setup below still runs.
        if (mUser == null) mUser = UserManager.getUser();
        if (mUser == null) {
            LoginActivity.start(context, null);
        }
        code = getIntent().getStringExtra("code");
        titleName = getIntent().getStringExtra("titleName");
        // The caller's category name doubles as the header and as the prefix of the returned
        // condition.
        headbar_title.setText(titleName);

        mAdapter = new QuickAdapter<Result>(context, R.layout.view_awards_two_item) {
            @Override
            protected void convert(QuickViewHolder holder, Result result, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(result.getName());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CollegeRecommendActivity.class);
                // position indexes mList, which matches the adapter's rows because both are filled
                // from the same parsed list.
                String code = mList.get(position).getCode();
                // Builds a breadcrumb such as "Engineering" plus ">" plus "Software", giving
                // "Engineering>Software".
                String condition = titleName + ">" + mList.get(position).getName();
                boolean have = mList.get(position).isHave();
                intent.putExtra("condition1", condition);
                intent.putExtra("code2", code);
                // The key is spelled "isHava1"; the code that reads this result must use that
                // exact string.
                intent.putExtra("isHava1", have);
                // The result is set before finish so the caller's onActivityResult receives these
                // extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        getPurpose();
    }

    /**
     * 加载意向列表
     */
    private void getPurpose() {

        Map<String, String> map = new HashMap<>();
        // This parameter limits the query to one category; PurposeActivity calls the same URL with
        // no parameters.
        map.put("ccode", code);

        HttpClient.request(ApiUrls.URL_PURPOSE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    mAdapter.clear(); // 清空
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), Result.class);
                    mAdapter.addAll(mList);
                } else {
                    // A CODE other than 1 shows the server's message and leaves the current list
                    // as it is.
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, map);
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
