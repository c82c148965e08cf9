/*
 * Shows the logged-in student's course sign-up records in a list. initData resolves the user and
 * opens the login screen when none is stored. It then sets the header, binds a QuickAdapter that
 * formats each ApplySummaryModel into title, date, teacher, quantity, unit price and total, and
 * calls getApplySummary. That request sends the student id to the apply-summary endpoint. On a
 * success code it refills the adapter, or shows the empty-state view when the list comes back
 * empty; the header's left button closes the screen.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;
import android.widget.LinearLayout;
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
import com.melvozo.student.logic.model.ApplySummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.search_null)
    LinearLayout search_null;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;

    /**
     * Cached logged-in user, resolved once in initData and read by getApplySummary for the student
     * id.
     */
    private User user;
    /**
     * getApplySummary is only called after initData assigns this, so the response callback finds
     * it set.
     */
    QuickAdapter<ApplySummaryModel> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    public void initData() {
        if (user == null) {
            user = UserHelper.getUser();
        }
        // Opens the login screen but does not return, so the header and adapter are still set up;
        // getApplySummary then exits early because user is still null.
        if (user == null) {
            LoginActivity.start(context, null);
        }

        headbar_title.setText("报名详情");
        headbar_right_container.setVisibility(View.GONE);

        mAdapter = new QuickAdapter<ApplySummaryModel>(context, R.layout.apply_summart_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, ApplySummaryModel item, int position) {
                ((TextView) holder.getView(R.id.tv_coursename)).setText(item.getTitle());
                // create_time is passed straight to Date, so it is read as milliseconds since the
                // epoch; the day shown follows the device's default time zone.
                long myTime = item.getCreate_time();
                Date date = new Date(myTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                ((TextView) holder.getView(R.id.tv_time)).setText("报名时间: " + sdf.format(date));
                ((TextView) holder.getView(R.id.tv_name)).setText("培训老师/机构: " + item.getName());
                ((TextView) holder.getView(R.id.tv_num)).setText("购买数量: " + String.valueOf(item.getNumber()) + item.getPay_type());
                ((TextView) holder.getView(R.id.tv_price)).setText("课程单价: " + String.valueOf(item.getCourse_price()) + "元/" + item.getPay_type());
                ((TextView) holder.getView(R.id.tv_qbprice)).setText("购买金额: " + String.valueOf(item.getTotal_price()) + "元");
            }
        };
        listView.setAdapter(mAdapter);

        getApplySummary();
    }

    private void getApplySummary() {
        // Without a logged-in user there is no student id to query
        if (user == null) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.APPLY_SUMMARY, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 1 is the only value treated as success; any other code shows the
                // server's msg and leaves the current rows untouched.
                if (model.getCODE() == 1) {
                    // Clearing before addAll makes each successful response replace the rows
                    // rather than append to them.
                    mAdapter.clear();
                    // data is turned back into a JSON string and parsed as an array of
                    // ApplySummaryModel.
                    List<ApplySummaryModel> list = JsonUtils.parseArray(model.getData().toString(), ApplySummaryModel.class);
                    mAdapter.addAll(list);

                    // An empty result hides the list and shows the search_null placeholder in its
                    // place.
                    if (list.size() == 0) {
                        listView.setVisibility(View.GONE);
                        search_null.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.show(model.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Only the header's left button is bound here, and it closes the activity.
     */
    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
