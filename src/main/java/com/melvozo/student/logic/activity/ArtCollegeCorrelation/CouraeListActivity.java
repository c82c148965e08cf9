/*
 * Lists the courses that the course-list API returns for the id and type extras from the intent,
 * and opens CourseNameActivity for the tapped course. initData sets up a QuickAdapter over
 * CourseItemModel rows and starts a first load. getCourseData requests one page of 12 rows and,
 * when the response CODE is 1, replaces both the adapter contents and mList with the parsed data.
 * Item clicks index into mList, so it must stay in the adapter's order.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CourseItemModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouraeListActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.empty)
    LinearLayout empty;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    private String type;
    private String id;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and incremented otherwise.
     */
    private int orderPageIndex = 1;
    QuickAdapter<CourseItemModel> mAdapter = null;
    /**
     * Last parsed page; it stays null until the first response with CODE 1.
     */
    List<CourseItemModel> mList = null;
    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courae_list;
    }

    @Override
    public void initData() {
        headbar_title.setText("选择课程");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // The right head-bar area is hidden on this screen.
        headbar_right_container.setVisibility(View.GONE);
        // Each row shows the course title and its price followed by 元/课时; a price of 200 shows as
        // 200元/课时.
        mAdapter = new QuickAdapter<CourseItemModel>(context, R.layout.course_listview_item_view1) {
            @Override
            protected void convert(AdapterHelper helper, CourseItemModel item, int position) {
                ((TextView) helper.getView(R.id.title)).setText(item.getTitle());
                ((TextView) helper.getView(R.id.summary)).setText(String.valueOf(item.getPrice())+"元/课时");
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent  =new Intent(CouraeListActivity.this, CourseNameActivity.class);
                // The course id goes out as a string extra named courseId; position maps straight
                // to mList because the adapter holds exactly mList.
                intent.putExtra("courseId",String.valueOf(mList.get(position).getId()));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // true starts from page 1.
        getCourseData(true);
    }


    private void getCourseData(boolean isRefresh) {
        // After a refresh the page is 1; a later call with false sends page 2, then 3.
        if(isRefresh){
            orderPageIndex=1;
        }else{
            orderPageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type",type);
        params.put("page",String.valueOf(orderPageIndex));
        params.put("rows",String.valueOf(12));

        HttpClient.request(ApiUrls.COURSE_LIST, params, new HttpClient.ResultCallback() {

            @Override
            public void onResponse(String response) {
                // The spinner stops on every response, whatever the CODE.
                refresh.setRefreshing(false);
                ApiModel basejModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (basejModel.getCODE() == 1) {
                    // Cleared before adding, so each successful response replaces the list rather
                    // than appending to it.
                    mAdapter.clear();
                    mList = JsonUtils.fromJsonList(basejModel.getData().toString(), CourseItemModel.class);
                    mAdapter.addAll(mList);
                    // An empty page hides the refresh layout and registers the empty layout as the
                    // list's empty view.
                    if(mList.size()==0){
                        refresh.setVisibility(View.GONE);
                        listView.setEmptyView(empty);
                    }
                } else {
                    // Any other CODE leaves the current list as it is and shows the server's
                    // message.
                    ToastUtils.show(basejModel.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On network failure the list is also left unchanged and a fixed message is shown.
                refresh.setRefreshing(false);
                ToastUtils.show("网络连接失败，请稍后重试");
            }

        });

    }
}
