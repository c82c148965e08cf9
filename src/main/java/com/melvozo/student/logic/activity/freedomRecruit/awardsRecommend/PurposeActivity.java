/*
 * First step of the intended-major picker. It loads the top-level categories from the purpose
 * endpoint and opens DisciplineActivity for the tapped category. initData sets the header, binds a
 * QuickAdapter over Result rows and the click handler, then calls getPurpose, whose response
 * replaces mList and the adapter contents. The tapped category's code and name are sent as the
 * "code" and "titleName" extras. When DisciplineActivity returns RESULT_OK with data for request
 * code 10004, that intent becomes this screen's result and the screen finishes, so the caller gets
 * the subject chosen two levels down.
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
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 意向专业
 */

public class PurposeActivity extends BaseActivity {

    @Bind(R.id.headbar_title)   TextView headbar_title;
    @Bind(R.id.listView)        ListView listView;

    QuickAdapter<Result> mAdapter = null;
    /**
     * Last parsed category list; the click handler reads code and name from it by position.
     */
    List<Result> mList            = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_purpose;
    }

    @Override
    public void initData() {

        headbar_title.setText("意向专业大类");

        // Uses the same row layout and binding as DisciplineActivity; only the name is shown.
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

                Intent intent = new Intent(PurposeActivity.this, DisciplineActivity.class);

                // The category code becomes the "ccode" filter in DisciplineActivity's request.
                String code = mList.get(position).getCode();
                String titleName = mList.get(position).getName();

                intent.putExtra("code", code);
                // Both keys match the getStringExtra calls in DisciplineActivity; renaming one
                // side breaks the other.
                intent.putExtra("titleName", titleName);
                // 10004 is the request code onActivityResult forwards.
                startActivityForResult(intent, 10004);
            }
        });
        getPurpose();
    }

    /**
     * 加载意向列表
     */
    private void getPurpose() {

        // The null parameter map sends no ccode, unlike DisciplineActivity's call to the same URL.
        HttpClient.request(ApiUrls.URL_PURPOSE, new HttpClient.ResponseCallback() {
            // On failure nothing is shown and the list keeps its previous contents.
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Clearing before addAll keeps a reload from duplicating rows.
                    mAdapter.clear(); // 清空
                    // mList is replaced together with the adapter contents so click positions stay
                    // aligned.
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), Result.class);
                    mAdapter.addAll(mList);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick in DisciplineActivity leaves this screen open so another category can
        // be chosen.
        if (resultCode == Activity.RESULT_OK && data != null) {

            switch (requestCode) {
                case 10004:
                    // The subject screen's intent, with its condition1, code2 and isHava1 extras,
                    // is passed up unchanged.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }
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
