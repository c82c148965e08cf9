/*
 * Shows a paged, searchable news list whose endpoint and display style come from UrlFactory,
 * chosen by the url_type intent extra. initData reads the extras, builds the list and starts a
 * refresh. Swipe-to-refresh and the search button reload from page 1, while reaching the end of
 * the list loads the next page after a one-second delay. Both paths go through refreshData, which
 * builds query parameters by show type, sends the request, and on success replaces or extends the
 * shared list, advances page, and updates the footer and empty view.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.config.url.UrlFactory;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.dialog.DialogOneBtn;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.NewsAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.UrlFactoryInfo;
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

public class NewsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    @Bind(R.id.listview)
    AutoLoadListView listview;
    /**
     * Holds the same List instance as this activity, so new rows appear only after list is changed
     * and notifyDataSetChanged is called.
     */
    NewsAdapter adpter;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.rl_search)
    View rlSearch;
    private String title;
    /**
     * Sent as the type parameter, and for show type 11 the values 5 and 6 switch on province
     * filtering by the logged-in user.
     */
    int type;

    /**
     * True for a fresh load from page 1 (swipe, search, first refresh) and false for a load-more;
     * refreshData copies it when the request is built.
     */
    boolean isUpRefresh = true;
    /**
     * Next page to request: reset to 1 on fresh loads and incremented after each successful
     * response.
     */
    int page = 1;
    List<News> list = new ArrayList<>();
    private String apiUrl;
    /**
     * Rebuilt on every refreshData call; it stays empty for show types other than 11 and 12.
     */
    private Map<String, String> params;
    private Map<String, Integer> urlMap;
    private int url_type;
    private UrlFactoryInfo urlFactoryInfo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url_type = intent.getIntExtra("url_type", 0);
        type = intent.getIntExtra("type", 0);
        // The factory result fixes both apiUrl and the show type that initView and refreshData
        // branch on, so it must be set before initView runs.
        urlFactoryInfo = new UrlFactory().create(url_type);
        apiUrl = urlFactoryInfo.getUrl();
        initView();
        // initView runs first so the refresh listener and adapter exist before the first load
        // begins.
        sr_refresh.autoRefresh();
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        headbar_title.setText(title);
        // show type 14 lists have no search bar
        if (urlFactoryInfo.getShowType() == 14) {
            rlSearch.setVisibility(View.GONE);
        } else {
            rlSearch.setVisibility(View.VISIBLE);
        }
        adpter = new NewsAdapter(NewsListActivity.this, list, urlFactoryInfo.getShowType(), title, url_type, type);
        listview.setAdapter(adpter);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Clearing the flag marks the coming request as a load-more, so its results are
                // appended to list instead of replacing it.
                isUpRefresh = false;
                // refreshData runs on the handler one second later and reads page and isUpRefresh
                // at that moment, not at the time of this call.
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

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_search})
    public void modeSwitch(View view) {
        // The back button closes the screen; search restarts from page 1 with the current text in
        // etSearch.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.tv_search:
                hideInputMethod();
                isUpRefresh = true;
                refreshData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;
        refreshData();
    }

    public void refreshData() {
        User user;
        // Captured now because isUpRefresh can change before the response arrives; the callback
        // uses this copy to decide whether to clear list.
        final boolean replaceList = isUpRefresh;
        if (isUpRefresh) {
            page = 1;
        }
        params = new HashMap<>();
        // Show type 11 sends type, province, title and page; show type 12 sends type, school_id,
        // title and page. For example, type 6, page 1, an empty search and a user from province P
        // send type=6, province=P, title empty, page=1 and that user's student_id.
        if (urlFactoryInfo.getShowType() == 11) {
            // types 5 and 6 are filtered by the logged-in student's province
            if (type == 6 || type == 5) {
                user = UserManager.getUser();
            params.put("type", type + "");
                // With no logged-in user, province and student_id are sent as empty strings
                // instead of failing.
                params.put("province", user == null ? "" : user.getProvince());
                params.put("title", etSearch.getEditableText().toString());
            params.put("page", page + "");
                params.put("student_id", user == null ? "" : user.getId() + "");
            } else {
                params.put("type", type + "");
            params.put("province", "");
            params.put("title", etSearch.getEditableText().toString());
            params.put("page", page + "");
            }
        } else if (urlFactoryInfo.getShowType() == 12) {
            // school_id is read from the launching intent on every call and sent empty when the
            // extra is absent.
            String schoolId = getIntent().getStringExtra("school_id");
            params.put("type", type + "");
            params.put("school_id", schoolId == null ? "" : schoolId);
            params.put("title", etSearch.getEditableText().toString());
            params.put("page", page + "");
        }

        Logger.log(apiUrl + "?" + JsonUtils.toJson(params));
        HttpClient.request(apiUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                sr_refresh.setRefreshing(false);
                Logger.log(json.toString());
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // A CODE of 0 means the server refused the request: its message is shown, and
                // list, page and the footer stay as they were.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                    return;
                }

                // total is the server's full record count; showEmptyView compares it with
                // list.size() to decide whether the end has been reached.
                total = apiModel.getTotal();
                List<News> tList = JsonUtils.fromJsonList(apiModel.getData().toString(), News.class);
                User user1 = UserManager.getUser();
                String province = user1 == null ? "" : user1.getProvince();
                // warn once when the results belong to another province than the student's
                if (type == 5 && !isShow && tList!=null && tList.size() > 0 && !TextUtils.isEmpty(province) && !tList.get(0).getProvince().equals(province)) {
                    isShow = true;
                    showNoOneToOneDialog();
                }
                if (replaceList) {
                    list.clear();
                }
                // page advances even when the returned page is empty. For example, a fresh load
                // sends page 1 and leaves page at 2 for the next load-more.
                page++;
                // An empty page marks the end of the data; otherwise the footer goes back to idle
                // so that scrolling can request more.
                if (JsonUtils.isEmpty(tList)) {
                    listview.setState(LoadingFooter.State.TheEnd);
                } else {
                    listview.setState(LoadingFooter.State.Idle);
                    list.addAll(tList);
                }
                adpter.notifyDataSetChanged();
                showEmptyView(R.string.now_have_no_record);
            }
        }, params);
    }

    /**
     * Set once the province warning has been shown, so later pages and refreshes do not show it
     * again.
     */
    boolean isShow = false;
    final void showNoOneToOneDialog(){
        final DialogOneBtn popupV2 = new DialogOneBtn(context,R.style.MyDialogStyleTop2);
        popupV2.show();
        popupV2.setMessage(getString(R.string.no_one_to_one));
        popupV2.setTitleTvVisible(View.GONE);
        popupV2.setButtonText(getString(R.string.i_konw));
     }

    /**
     * Used after both success and failure: an empty list shows the empty layout with msgId.
     * Otherwise the layout is hidden and the footer is marked as the end once list holds at least
     * total items. For example, 20 items with total 20 gives TheEnd, while 20 with total 45 leaves
     * the footer as the caller set it.
     */
    public void showEmptyView(int msgId) {
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            ((TextView) emptyLayout.findViewById(R.id.tv_tip)).setText(msgId);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }

    /**
     * Copies every extra from the given intent, so callers pass title, url_type, type and
     * school_id through it. A null intent starts the screen with url_type 0 and type 0.
     */
    public static void start(Context context, Intent intent) {
        Intent newIntent = new Intent(context, NewsListActivity.class);
        if (intent != null) {
            newIntent.putExtras(intent);
        }
        context.startActivity(newIntent);
    }
}
