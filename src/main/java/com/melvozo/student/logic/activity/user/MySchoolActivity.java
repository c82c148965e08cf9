/*
 * Shows a paged list of the user's schools, either followed or enrolled, chosen by the "type"
 * extra. A swipe refresh sets isUpRefresh and reloads from page 1. Reaching the list end waits a
 * second and then asks for the next page. refreshData sends the student id and page number, then
 * replaces or extends the shared list, advances page and sets the footer state. showEmptyView
 * switches between the empty layout and the list and marks the end when total has been reached.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.MySchoolAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener, so the swipe gesture calls onRefresh.
 */
public class MySchoolActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.emptyLayout)
    View emptyLayout;

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;

    @Bind(R.id.listview)
    AutoLoadListView listview;

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    private User user;

    /**
     * A value of 1 selects followed schools; any other value selects enrolled ones. The adapter
     * also receives it.
     */
    private int type;

    private String apiUrl;

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    List<School> list = new ArrayList<>();
    MySchoolAdapter adpter;
    /**
     * The next page to request. It is reset to 1 on a swipe refresh and increased after each
     * successful response.
     */
    int page = 1;
    /**
     * True replaces the list starting from page 1; false appends the next page.
     */
    boolean isUpRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_school;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        initView();
        sr_refresh.autoRefresh();
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        // A missing extra defaults to 1, so the screen shows followed schools.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            headbar_title.setText(R.string.title_wgzdxx);
            apiUrl = ApiUrls.FOLLOWED_SCHOOLS;
        } else {
            headbar_title.setText(R.string.title_wdjdxx);
            apiUrl = ApiUrls.ENROLLED_SCHOOLS;
        }

        adpter = new MySchoolAdapter(this, list, type);
        listview.setAdapter(adpter);

        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Load-more is skipped while a swipe refresh is running, so the two do not
                // overwrite each other's page and isUpRefresh.
                if (sr_refresh.isRefreshing()) {
                    return;
                }
                // The flag is set before the 1000 ms delay, so the delayed refreshData appends
                // instead of resetting.
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 1000);
            }

            @Override
            public void onFooterClick() {

            }
        });

    }

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;
        refreshData();
    }

    public void refreshData() {

        if (isUpRefresh) {
            page = 1;
        }

        Map<String, String> params = new HashMap<>();
        // The user comes from UserManager in initData, and its id is sent as a string.
        params.put("student_id", user.getId() + "");
        params.put("page", "" + page);
        Logger.log(JsonUtils.toJson(params));

        HttpClient.request(apiUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String rtnData) {
                sr_refresh.setRefreshing(false);
                Logger.log(rtnData.toString());
                ApiModel apiModel = JsonUtils.fromJson(rtnData.toString(), ApiModel.class);
                // A CODE of 0 is treated as an error: its message is shown as a toast and the list
                // stays unchanged.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    // total is stored for showEmptyView, which compares it with the list size.
                    total = apiModel.getTotal();
                    List<School> _list = JsonUtils.fromJsonList(apiModel.getData().toString(), School.class);
                    for (School item : _list) {
                    }
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the old rows.
                    if (isUpRefresh) {
                        list.clear();
                    }
                    // The page advances even when the page came back empty. For example, a refresh
                    // sends page 1 and leaves page at 2, so the next load-more asks for page 2.
                    page += 1;
                    // An empty page sets the TheEnd footer; otherwise the footer goes back to Idle
                    // and the rows are appended.
                    if (JsonUtils.isEmpty(_list)) {
                        listview.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview.setState(LoadingFooter.State.Idle);
                        list.addAll(_list);
                    }
                    adpter.notifyDataSetChanged();
                    // This is called after data arrives as well; with rows present it only hides
                    // the empty layout and checks total.
                    showEmptyView(R.string.now_have_no_record);
                }
            }
        }, params);
    }

    public void showEmptyView(int resId) {
        // On an empty list the empty layout shows the given message: the network error text on
        // failure, or the no-record text on success.
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            TextView tv_tip = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            tv_tip.setText(resId);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // For example, with total 25 and 25 rows loaded, the footer becomes TheEnd, overriding
            // the Idle state set in refreshData.
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }


    /**
     * The caller's intent supplies only extras, such as "type", which are copied onto a new intent
     * for this activity.
     */
    public static void start(Context context, Intent mIntent) {
        Intent intent = new Intent(context, MySchoolActivity.class);
        if (mIntent != null) {
            intent.putExtras(mIntent);
        }
        context.startActivity(intent);
    }
}
