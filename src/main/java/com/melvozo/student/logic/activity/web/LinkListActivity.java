/*
 * Shows a paged list of Link items fetched from the server, with pull-to-refresh and load-next on
 * scroll. url_type chooses the endpoint and display mode, and type is sent with every request.
 * refreshData builds the request; a refresh resets it to page 1 and otherwise it sends the current
 * page. showEmptyView switches between the empty layout and the list footer's end states.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.LinkAdapter;
import com.melvozo.student.logic.model.Link;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    LinkAdapter adpter;
    List<Link> list = new ArrayList<>();
    private String title;
    /**
     * 3 when url_type is 2, otherwise 0; the adapter receives it when it is created in initView.
     */
    private int showType;
    private String apiUrl;
    /**
     * When true, the next refreshData restarts from page 1; onRefresh sets it.
     */
    boolean isUpRefresh = true;

    int page = 1;
    private int type;
    private int url_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url_type = intent.getIntExtra("url_type", 0);
        type=intent.getIntExtra("type", 0);
        // Only url_type 2 has a mapping; any other value leaves apiUrl null and showType 0.
        switch (url_type) {
            case 2:
                apiUrl = ApiUrls.linkListUrl;
                showType = 3;
                break;
        }
        // The views and listeners are wired before autoRefresh is called on the refresh layout.
        initView();
        sr_refresh.autoRefresh();

    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        headbar_title.setText(title);
        adpter = new LinkAdapter(this, list, showType);
        listview.setAdapter(adpter);
        listview.setOnLoadNextListener(new LinkListLoadNextListener(this));
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;
        refreshData();
    }


    /**
     * Sends type and page as string parameters, for example type 0 and page 1, and logs the full
     * query URL first. The response goes to LinkListCallback, which is built with this activity.
     */
    public void refreshData() {
        if (isUpRefresh) {
            page = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("page", page + "");
        Logger.debug(apiUrl + "?" + JsonUtils.toQueryString(params));
        HttpClient.request(apiUrl, new LinkListCallback(this), params);
    }

    /**
     * An empty list shows the empty layout with the text from emptyId and sets the footer to
     * TheEndEmpty. A non-empty list hides the empty layout and sets TheEnd once its size reaches
     * total.
     */
    public void showEmptyView(int emptyId) {
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            TextView tvTip = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            tvTip.setText(emptyId);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }

    /**
     * Copies any extras from moreExtras, such as title, url_type and type, into the launch intent.
     */
    public static void start(Context context, Intent moreExtras) {
        Intent intent = new Intent(context, LinkListActivity.class);
        if (moreExtras != null) {
            intent.putExtras(moreExtras);
        }
        context.startActivity(intent);
    }
}
