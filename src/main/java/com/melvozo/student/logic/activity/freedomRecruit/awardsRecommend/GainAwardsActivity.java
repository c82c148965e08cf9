/*
 * Lists the user's awards and patents from the awards endpoint and relays a picked sub-item back
 * to whoever started this screen. initData binds the AwardsAdapter and click handler, then calls
 * getAwardsData. The response replaces mList and passes it to the adapter. A tap opens
 * AwardsTwoActivity with the chosen award's code and name for request code 10003. When that screen
 * returns RESULT_OK with data, onActivityResult copies the same intent into this screen's result
 * and finishes, so one pick closes both screens.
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
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自由招聘 -- 已获奖项/专利
 */

public class GainAwardsActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;

    private User mUser = null;
    AwardsAdapter mAwardsAdapter;
    /**
     * Holds the last parsed response; the click handler reads award code and name from it by list
     * position.
     */
    List<Awards> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gain_awards;
    }

    @Override
    public void initData() {
        if (mUser == null) {
            mUser = UserManager.getUser();
        }
        headbar_title.setText("已获得奖项/专利");
        mAwardsAdapter = new AwardsAdapter(context);
        listView.setAdapter(mAwardsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GainAwardsActivity.this, AwardsTwoActivity.class);
                // Assumes the adapter shows mList in the same order, since both come from one
                // response.
                String awardCode = mList.get(position).getAward_code();
                String awardName = mList.get(position).getAward_name();
                intent.putExtra("awardCode", awardCode);
                intent.putExtra("awardName", awardName);
                // 10003 is the request code onActivityResult matches to forward the result.
                startActivityForResult(intent, 10003);
            }
        });
        // isClear is false for the first load; the flag is only passed through to addAwards.
        getAwardsData(false);
    }

    /**
     * 获取个人所获奖项
     */
    private void getAwardsData(final boolean isClear) {
        // The null argument sends the request with no parameter map.
        HttpClient.request(ApiUrls.URL_AWARDS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("奖项查询失败！");
            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // mList is reassigned before being handed to the adapter, so later taps index
                    // the new data.
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), Awards.class);
                    mAwardsAdapter.addAwards(mList, isClear);
                } else {
                    // When CODE is not 1 the server's message is shown and the list is not
                    // touched.
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, null);
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result from AwardsTwoActivity is ignored and this screen stays
        // open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 10003:
                    // The child's intent is passed on unchanged, so the caller sees exactly the
                    // extras AwardsTwoActivity set.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
