/*
 * Search screen for HBB items. Setup builds three lists: saved search history, hot keyword labels
 * and paged results. A keyword request fills the input hint and the labels. Search is reached by
 * tapping a history entry, a label or the header's right button, and by pull-down and load-more.
 * It hides the hot panel and posts a page request. The keyword and page counter are shared fields,
 * which lets pull-down and load-more repeat the last search.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.layoutManager.FlowLayoutManager;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HistoryHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.HBBAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBBSearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Bind(R.id.history_recyclerView)
    RecyclerView historyRecyclerView;
    @Bind(R.id.lable_recyclerView)
    RecyclerView lableRecyclerView;

    @Bind(R.id.layout_hot)
    LinearLayout layoutHot;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.result_recyclerView)
    RecyclerView resultRecyclerView;

    /**
     * Storage key passed to HistoryHelper, so this screen reads, adds and removes only its own
     * history list.
     */
    private static final String HISTORY_KEYWORD = "search_hbb";

    BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    BaseQuickAdapter<String, BaseViewHolder> lableAdapter;
    BaseQuickAdapter<HBBInfo, BaseViewHolder> resultAdapter;

    /**
     * Set in initData and used without null checks by the delayed focus task, onViewClicked and
     * finish.
     */
    InputMethodManager imm = null;
    private User user = null;
    /**
     * One-based page sent with each request. search resets it to 1 or increments it. Failed
     * load-more attempts undo the increment: with pages 1 and 2 loaded, a failed load-more goes to
     * 3 and back to 2, so the retry asks for page 3 again.
     */
    private int pageIndex = 1;
    // The last keyword searched, which a pull-down and load-more search again.
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hbb_search;
    }

    @Override
    public void initData() {

        user = UserManager.getUser();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        lableRecyclerView.setLayoutManager(new FlowLayoutManager());
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts from the stored history. Tapping an entry searches it from page 1 but neither
        // fills the input nor re-adds it to history.
        historyRecyclerView.setAdapter(historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_history_item, HistoryHelper.getHistory(HISTORY_KEYWORD)) {
            @Override
            protected void convert(BaseViewHolder holder, final String item, int position) {

                holder.setText(R.id.content, item);
                holder.setOnClickListener(R.id.delete, new ItemClickListener<String>(item) {
                    @Override
                    public void onClick(View view, String s) {
                        // Removes the entry from storage and from the adapter's list together so
                        // the two stay in step; remove drops the first equal string.
                        HistoryHelper.removeHistory(HISTORY_KEYWORD, s);
                        historyAdapter.getData().remove(s);
                        notifyDataSetChanged();
                    }
                });

                holder.getConvertView().setOnClickListener(new ItemClickListener<String>(item) {
                    @Override
                    public void onClick(View view, String s) {
                        search(true, s);
                    }
                });
            }
        });

        // Starts empty and is filled only by getSearchKeyword; tapping a label copies it into the
        // input before searching.
        lableRecyclerView.setAdapter(lableAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.activity_topic_search_lable_item) {
            @Override
            protected void convert(BaseViewHolder holder, final String item, int position) {
                holder.setText(R.id.lalbe, item);
                holder.getConvertView().setOnClickListener(new ItemClickListener<String>(item) {
                    @Override
                    public void onClick(View view, String s) {
                        etSearch.setText(item);
                        search(true, s);
                    }
                });
            }
        });

        // Search results use HBBAdapter, kept as resultAdapter for paging and load-more state.
        resultRecyclerView.setAdapter(resultAdapter = new HBBAdapter(context));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(true, keyword);
            }
        });
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(false, keyword);
            }
        });
        // Pull-down stays off until the first search succeeds, as there is nothing to search again.
        refreshLayout.setEnabled(false);

        // After a 100 ms delay, makes the input focusable, focuses it and forces the soft keyboard
        // open.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();

                imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
            }
        }, 100);

        getSearchKeyword();

    }


    /**
     * Fetches the keyword list with no parameters. Failures are ignored, so the hint and hot
     * labels stay empty.
     */
    private void getSearchKeyword() {

        HttpClient.get(ApiUrls.SEARCH_KEYWORDS, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {

                ApiModel model = JsonUtils.parseObject(response, ApiModel.class);
                // A CODE of 1 means success; data is then parsed as a JSON array whose entries are
                // read as strings.
                if (model.getCODE() == 1) {
                    JSONArray array = JSON.parseArray(model.getData());
                    List<String> keywords = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        keywords.add(array.getString(i));
                    }

                    // 第一个关键词作为输入框提示，其余作为热门标签
                    String name = keywords.isEmpty() ? "" : keywords.get(0);
                    // For data ["a","b","c"], the hint becomes "a" and the labels "b" and "c";
                    // with one keyword only the hint is set. The hint also becomes the search text
                    // when the right button is pressed with an empty input.
                    etSearch.setHint(TextUtils.isEmpty(name) ? "" : name);
                    if (keywords.size() > 1) {
                        keywords.remove(0);
                        lableAdapter.addData(keywords);
                    }

                } else {
                    ToastUtils.show(model.getMsg());
                }

            }
        });


    }

    /**
     * 搜索
     *
     * @param refresh 为 true 时从第一页重新加载
     */
    final void search(final boolean refresh, String keyword) {

        // Results are shown before the request is sent, so the hot panel is hidden even if the
        // request fails.
        layoutHot.setVisibility(View.GONE);
        resultRecyclerView.setVisibility(View.VISIBLE);

        if (refresh)
            pageIndex = 1;
        else
            pageIndex += 1;

        // Reads the user again if setup found none; the id is sent with every search.
        if (user == null) user = UserManager.getUser();

        // Stored so pull-down and load-more repeat this keyword.
        this.keyword = keyword;
        Map<String, String> map = new HashMap<>();
        // Form fields: fixed type, student id, keyword as content, and the page number.
        map.put("type", "5");
        map.put("student_id", String.valueOf(user.getId()));
        map.put("content", keyword);
        map.put("page", String.valueOf(pageIndex));

        HttpClient.post(ApiUrls.SEARCH, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Stops the spinner. On a failed load-more, the page is rolled back and the
                // adapter shows a retry state; a failed refresh keeps the current list.
                refreshLayout.setRefreshing(false);
                if (!refresh) {
                    pageIndex -= 1;
                    resultAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel model = JsonUtils.parseObject(response, ApiModel.class);
                if (model.getCODE() == 1) {
                    // Success enables load-more and pull-down. On refresh, the old results are
                    // cleared first, so page 1 replaces them instead of appending.
                    resultAdapter.setEnableLoadMore(true);
                    refreshLayout.setEnabled(true);
                    if (refresh) resultAdapter.clear();
                    List<HBBInfo> hbbInfos = JsonUtils.parseArray(model.getData(), HBBInfo.class);
                    resultAdapter.addData(hbbInfos);
                    // Ends paging once the items held reach the server total. Holding 20 of 25
                    // keeps load-more active; the next page brings the count to 25 and no more
                    // requests are made.
                    if (resultAdapter.getData().size() >= model.getTotal()) {
                        resultAdapter.loadMoreEnd();
                    } else {
                        resultAdapter.loadMoreComplete();
                    }
                } else {
                    // A server error on load-more also rolls back the page so the same page is
                    // retried.
                    if (!refresh) {
                        pageIndex -= 1;
                        resultAdapter.loadMoreFail();
                    }
                    ToastUtils.show(model.getMsg());
                }
            }
        });

    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {

        // The left container closes the screen. The right one hides the keyboard, takes the
        // trimmed input, or the hint when the input is empty, saves it to history and searches
        // from page 1. If both are empty, an empty string is saved and searched.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) key = etSearch.getHint().toString();
                HistoryHelper.addHistory(HISTORY_KEYWORD, key);

                search(true, key);
                break;
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard using the input's window token before the activity closes.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        super.finish();
    }
}
