/*
 * Third level of an award picker. It reads the breadcrumb text, a title and a parent award code
 * from the launching intent, then asks the award endpoint for that code's children and lists their
 * names. Tapping one returns the full breadcrumb plus the chosen code to the caller as RESULT_OK
 * and closes the screen. initData must build the adapter and the click listener before it starts
 * the request, because the response callback fills that adapter. The list shown and mList must
 * stay in step, since the click handler reads mList by row position.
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
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardsThreeActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;
    private String awardName2;
    private String awardCode2;
    QuickAdapter<AwardsTwo> mAdapter = null;
    /**
     * Replaced wholesale by the parsed response, so row positions index straight into it.
     */
    List<AwardsTwo> mList = new ArrayList<AwardsTwo>();
    /**
     * Breadcrumb prefix passed in as "text"; AwardsTwoActivity builds it as "name>child>", ending
     * in ">".
     */
    String text;
    private User mUser = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_awards_three;
    }

    @Override
    public void initData() {
        if (mUser == null) mUser = UserManager.getCurrentUser();
        text = getIntent().getStringExtra("text");
        awardName2 = getIntent().getStringExtra("awardName2");
        awardCode2 = getIntent().getStringExtra("awardCode2");
        headbar_title.setText(awardName2);
        // Each row shows only the award name, through the view_awards_two_item layout.
        mAdapter = new QuickAdapter<AwardsTwo>(context, R.layout.view_awards_two_item) {
            @Override
            protected void convert(QuickViewHolder viewHolder, AwardsTwo item, int position) {
                TextView tv_name = ((TextView) viewHolder.getView(R.id.tv_name));
                tv_name.setText(item.getAward_name());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // With text "Sports>Football>" and a tapped item named "Gold", the result is
                // "Sports>Football>Gold".
                String texts = text + mList.get(position).getAward_name();
                String awardcodes = mList.get(position).getAward_code();
                intent.putExtra("condition", texts);
                intent.putExtra("awardCode3",awardcodes);
                // The caller reads "condition" and "awardCode3"; AwardsTwoActivity passes this
                // intent back up unchanged.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        getAwasdsThree();
    }

    private void getAwasdsThree() {
        Map<String, String> param = new HashMap<>();
        // The parent code is sent as award_code, and the response is read as that code's child
        // awards.
        param.put("award_code", awardCode2);
        HttpClient.request(ApiUrls.URL_AWARDS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On a network failure only a toast appears, and the list stays empty.
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // A CODE of 1 marks success; any other value shows the server's message instead.
                if (apiModel.getCODE() == 1) {
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), AwardsTwo.class);
                    // No clear is needed here, because the request runs once, right after initData
                    // creates a fresh, empty adapter.
                    mAdapter.addAll(mList);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, param);
    }

    /**
     * Finishing without setResult leaves the caller with a non-OK result, which AwardsTwoActivity
     * ignores.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:

                finish();

                break;
        }
    }
}
