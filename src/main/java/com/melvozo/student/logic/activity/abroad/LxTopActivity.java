/*
 * Shows a paged ranking list of schools for the type and obj values passed in the Intent, with the
 * name extra as the title. initData builds the adapter and wires up pull-to-refresh, load-more and
 * item clicks, then calls requestData(true) to load page 1. requestData moves indexPage before
 * each request and steps it back when a load-more fails, so the same page is asked for again on
 * retry. A successful response either replaces the items (refresh) or appends them (load-more).
 * The footer state is then set by comparing the item count with the server's total.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxTopSummary;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LxTopActivity extends BaseActivity {
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    /**
     * Copied from Intent extras in initData; type and obj are sent unchanged as request parameters
     * on every list call.
     */
    private String name;
    private String type;
    private String obj;

    @Bind(R.id.listView)
    AutoLoadListView listView;

    /**
     * Page number of the latest request, starting at 1; requestData resets or increments it before
     * each call.
     */
    private int indexPage = 1;

    QuickAdapter<LxTopSummary> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_top;
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        obj = getIntent().getStringExtra("obj");

        headbar_title.setText(name);

        mAdapter = new QuickAdapter<LxTopSummary>(context, R.layout.layout_lxtop_item_view) {
            @Override
            protected void convert(QuickViewHolder helper, LxTopSummary item, int position) {

                TextView num = helper.getView(R.id.num);
                // Rank comes from the list position plus one, so the first row shows 1.
                num.setText(String.valueOf(position + 1));

                TextView title = helper.getView(R.id.college_name);
                title.setText(item.getSchool_name());

                ImageView top_num = (ImageView) helper.getView(R.id.top_num);

                View img = helper.getView(R.id.img);
                // The img view is shown only for items with a positive school_id, the same test
                // the click handler uses before opening a school; INVISIBLE keeps its space in the
                // row.
                img.setVisibility(item.getSchool_id() > 0 ? View.VISIBLE : View.INVISIBLE);

                // the first three places get a medal
                switch (position) {
                    case 0:
                        top_num.setVisibility(View.VISIBLE);
                        top_num.setImageResource(R.mipmap.jinpai2x);
                        break;
                    case 1:
                        top_num.setVisibility(View.VISIBLE);
                        top_num.setImageResource(R.mipmap.yinpai2x);
                        break;
                    case 2:
                        top_num.setVisibility(View.VISIBLE);
                        top_num.setImageResource(R.mipmap.tongpai2x);
                        break;
                    // Every branch sets the badge visibility explicitly, so whether a row shows a
                    // medal depends only on its position.
                    default:
                        top_num.setVisibility(View.GONE);
                }
            }
        };

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose school_id is 0 or less do nothing when tapped; otherwise the id is
                // passed as a String extra named school_id.
                LxTopSummary item = mAdapter.getItem(position);
                if (item.getSchool_id() > 0) {
                    Intent intent = new Intent(LxTopActivity.this, AbroadSchoolActivity.class);
                    intent.putExtra("school_id", String.valueOf(item.getSchool_id()));
                    startActivity(intent);
                }
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Reaching the list end asks for the next page; a footer click is ignored.
                requestData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });
        // The first load takes the refresh path, so it starts at page 1 and clears the adapter.
        requestData(true);
    }

    final void requestData(final boolean isRefresh) {
        // Refresh restarts at page 1, while load-more advances first, for example from 2 to 3;
        // both failure paths below step it back to 2.
        if (isRefresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("obj", obj);
        // Page size is fixed at 15 rows, which the end-of-list check relies on only through the
        // total.
        map.put("rows", "15");
        map.put("page", String.valueOf(indexPage));

        HttpClient.request(ApiUrls.LX_TOP_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refresh.setRefreshing(false);
                // Only a load-more undoes its page increment and tells the list the load failed; a
                // failed refresh keeps indexPage at 1 and leaves the current items on screen.
                if (!isRefresh) {
                    indexPage--;
                    listView.notifyLoadFail();
                }
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String body) {
                refresh.setRefreshing(false);

                ApiModel response = JsonUtils.parseObject(body.toString(), ApiModel.class);

                // CODE 1 marks success; any other code shows the server's message instead.
                if (response.getCODE() == 1) {
                    if (isRefresh) {
                        // Clearing only after a successful response means a refresh that fails
                        // keeps the old list visible.
                        mAdapter.clear();
                    }
                    List<LxTopSummary> temp = JsonUtils.parseList(response.getData().toString(), LxTopSummary.class);

                    mAdapter.addAll(temp);

                    // Paging stops when a page comes back empty or the adapter holds at least
                    // total items; with total 32, pages of 15, 15 and 2 give 32, so the third page
                    // sets TheEnd.
                    if (temp.size() == 0 || mAdapter.getData().size() >= response.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    if (!isRefresh) {
                        indexPage--;
                        listView.notifyLoadFail();
                    }
                    QToast.toast(context, response.getMsg());
                }
                // After any parsed response, the refresh layout is hidden while the adapter has no
                // items and shown otherwise; network failures leave its visibility as it was.
                refresh.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only the header's left container is handled, and it closes the activity; the ViewBinder
     * attaches this method to that view.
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
