/*
 * Shows a paged list of news items for one school that the launching Intent supplies, with
 * pull-to-refresh and load-on-scroll. initData builds the adapter and listeners and then loads
 * page one. Both refresh and scrolling call requestSchoolNews, which moves pageIndex and posts the
 * school id, a fixed type and the page number. The reply either replaces or extends the adapter
 * and sets the footer state. Tapping a row opens a web view on that item's detail URL with the
 * current token.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AutonomousEnrollmentSchool;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ItemViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolNewListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.swipe_refresh)
    AutoSwipeRefreshLayout refreshLayout;

    /**
     * Page most recently requested. It starts at 1, is reset on reload, is advanced before each
     * next-page request and is rolled back when that request fails.
     */
    private int pageIndex = 1;
    private AutonomousEnrollmentSchool school = null;
    QuickListAdapter<News> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_new_list;
    }

    @Override
    public void initData() {
        school = getIntent().getParcelableExtra(AutonomousEnrollmentSchool.TAG);
        // requestSchoolNews reads the school's id, so without a school the screen closes before
        // any view setup or request.
        if (school == null) {
            finish();
            return;
        }

        titleView.setText(school.getSchool_name() + "资讯");

        adapter = new QuickListAdapter<News>(context, R.layout.activity_autonomous_enrollment_item) {

            @Override
            protected void convert(ItemViewHolder holder, News item, int position) {
                holder.getView().setVisibility(View.VISIBLE);
                holder.setImageUrl(R.id.img_logo, item.getImageRealPath());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getCreate_timeString());
            }
        };
        // The empty layout shows whenever the adapter holds no items, including before the first
        // page arrives.
        listView.setEmptyView(findViewById(R.id.emptyLayout));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(context, WebViewActivity.class);
                News item = adapter.getItem(position);
                WebObject object = new WebObject();
                // The detail URL carries only the item id as a query parameter; for example, id 42
                // gives NEWS_DETAIL + "?id=42".
                object.setUrl(ApiUrls.NEWS_DETAIL + "?id=" + item.getId());
                object.setAuthorization(TokenHelper.getToken());
                it.putExtra(WebObject.TAG, object);
                startActivity(it);
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                requestSchoolNews(false);
            }

            // Footer taps do nothing here; further pages load only through onLoadNext.
            @Override
            public void onFooterClick() {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                requestSchoolNews(true);
            }
        });

        requestSchoolNews(true);
    }

    /**
     * With reload true it restarts at page 1 and replaces the list; with false it asks for the
     * next page and appends to the list. For example, after pages 1 and 2 have loaded, a scroll
     * sets pageIndex to 3. If that call fails, pageIndex drops back to 2, so the next scroll asks
     * for page 3 again.
     */
    final void requestSchoolNews(final boolean reload) {
        if (reload)
            pageIndex = 1;
        else
            pageIndex++;

        Map<String, String> params = new HashMap<String, String>();
        params.put("school_id", String.valueOf(school.getId()));
        params.put("type", "8");
        params.put("page", String.valueOf(pageIndex));

        // A waiting dialog shows for every request, including pull-to-refresh, and both callbacks
        // dismiss it.
        showWaitingDialog();
        HttpClient.request(ApiUrls.SCHOOL_NEWS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                refreshLayout.setRefreshing(false);
                // A failed reload leaves pageIndex at 1, so only paging needs the rollback and the
                // footer's fail state.
                if (!reload) {
                    pageIndex--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String data) {
                refreshLayout.setRefreshing(false);
                dissWaitingDialog();
                ApiModel model = JsonUtils.parse(data, ApiModel.class);
                if (model.getCODE() == 1) {//请求成功
                    // The list is cleared only after a successful reply, so the old rows stay on
                    // screen when a refresh fails.
                    if (reload)
                        adapter.clear();

                    List<News> list = JsonUtils.parseList(model.getData().toString(), News.class);
                    adapter.addAll(list);
                    // The footer stays idle only while this page returned items and the loaded
                    // count is still below the server total. For example, a total of 25 with 20
                    // loaded stays idle, while an empty page or 25 loaded marks the end.
                    if (list.size() != 0 && adapter.getData().size() < model.getTotal()) {
                        //有更多
                        listView.setState(LoadingFooter.State.Idle);
                    } else {
                        //全部加载结束
                        listView.setState(LoadingFooter.State.TheEnd);
                    }
                } else {
                    // The same rollback as onFailure applies, and then the server's message is
                    // shown.
                    if (!reload) {
                        pageIndex--;
                        listView.notifyLoadFail();
                    }
                    ToastUtils.show(model.getMsg());
                }
            }
        }, params);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
