/*
 * Lists majors page by page from the PROFESSIONAL_LIST endpoint. Results are filtered by a name,
 * either typed into the search box or passed in by intent, plus level, category code and the
 * current user's province and subject. initData reads the intent and loads page 1. Pull-to-refresh
 * and each accepted keystroke reload from page 1, and reaching the list end loads the next page.
 * Every request goes through refreshData, which shares the params map, page counter and row list
 * with its callbacks. Responses whose name no longer matches the current query are dropped, and
 * showEmptyView then sets the tip and footer.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.melvozo.student.logic.adapter.ZhuanYelListAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryZhuanYeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    ZhuanYelListAdapter adpter;
    ApiModel apiModel;
    /**
     * Shared with the adapter: responses clear or extend it in place and it is never reassigned,
     * so the adapter keeps seeing the same rows.
     */
    List<Professional> list = new ArrayList<>();
    /**
     * Reused for every request, but each call overwrites all six keys, so no value carries over
     * from an earlier query.
     */
    private Map<String, String> params = new HashMap<>();
    int page = 1;
    private int type = 1;
    /**
     * Stays empty unless the intent supplies a non-empty code outside the type_ss -1 mode.
     */
    private String category_code = "";
    private String etSearch_tv;
    private User curUser = null;
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.rl_zhuanye_top)
    View rl_zhuanye_top;
    @Bind(R.id.et_search)
    EditText etSearch;
    /*返回*/
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.listview)
    AutoLoadListView listview;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    @Bind(R.id.headbar_title)
    TextView title_tv;
    /**
     * -1 marks a search launched with a fixed term from the intent. The title changes, the top
     * area is hidden, and etSearch_tv replaces the box's text as the query.
     */
    private int type_ss;


    @Override
    public int getLayoutId() {
        return R.layout.activity_queryzhuanye;
    }

    @Override
    public void initData() {
        initView();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        String code = intent.getStringExtra("code");
        String name = intent.getStringExtra("name");
        type_ss = intent.getIntExtra("type_ss", 0);
        if (type_ss == -1) {
            etSearch_tv = intent.getStringExtra("etSearch_tv");
            title_tv.setText(R.string.scan_null_result_title02);
            rl_zhuanye_top.setVisibility(View.GONE);
        } else {
            title_tv.setText(name);
            if (!StringUtils.isEmpty(code))
                category_code = code;
        }
        refreshData(true);
    }


    private void initView() {
        // the shared layout's 本科/专科 choice, popup and 搜索 are the former screen's: this one takes the
        // level from its intent and searches as the name is typed
        for (int id : new int[] { R.id.rg_type, R.id.tv_all, R.id.tv_search }) findViewById(id).setVisibility(View.GONE);
        sr_refresh.setOnRefreshListener(this);
        // Any change to the box's text triggers onTextChanged, and through it a reload.
        etSearch.addTextChangedListener(this);

        adpter = new ZhuanYelListAdapter(this, list);
        listview.setAdapter(adpter);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {

            @Override
            public void onLoadNext() {
                Logger.log("加载更多.....");
                // Runs 100 ms later on the handler. It first stops the pull-refresh spinner, then
                // requests page + 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sr_refresh.setRefreshing(false);
                        refreshData(false);
                    }
                }, 100);
            }

            @Override
            public void onFooterClick() {

            }
        });
    }

    @OnClick({
            R.id.headbar_left_btn_container
    })    //添加监听
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }

    final void refreshData(final boolean isRefresh) {

        // Example: pages 1 and 2 are loaded and a load-more sets page to 3. If that load fails,
        // onFailure sets page back to 2, so the next attempt asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        if (type_ss == -1) {
            params.put("name", etSearch_tv);
        } else {
            params.put("name", etSearch.getEditableText().toString());
        }
        params.put("page", "" + page);
        params.put("type", "" + type);
        params.put("category_code", category_code == null ? "" : "" + category_code);
        // The user is fetched once and cached. Without a user, province and subject_type are sent
        // empty. Otherwise a subject equal to 文科 sends 1 and any other subject sends 2.
        curUser = curUser == null ? UserManager.getUser() : curUser;
        params.put("province", curUser == null ? "" : curUser.getProvince());
        params.put("subject_type", curUser == null ? "" : curUser.getSubject().equals("文科") ? "1" : "2");

        Logger.log(JsonUtils.toJson(params));
        // Typing quickly sends overlapping requests. The captured name lets each callback discard
        // a response meant for an older query.
        final String queryName = params.get("name");
        HttpClient.request(ApiUrls.PROFESSIONAL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                if (!isCurrentQuery(queryName))
                    return;
                // Only a failed next-page load rolls page back and marks the footer as failed. A
                // failed refresh just shows the error tip, and only if the list is empty.
                if (!isRefresh) {
                    page--;
                    listview.notifyLoadFail();
                }
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                if (!isCurrentQuery(queryName))
                    return;
                sr_refresh.setRefreshing(false);
                Logger.log(json.toString());
                apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                total = apiModel.getTotal();
                List<Professional> list2 = JsonUtils.fromJsonList(apiModel.getData().toString(), Professional.class);

                // The list is cleared only once a refresh response arrives, so the old rows stay
                // visible while the new data loads.
                if (isRefresh)
                    list.clear();
                // An empty page sets the footer to TheEnd. Otherwise the rows are appended and the
                // footer returns to Idle for further paging.
                if (JsonUtils.isEmpty(list2)) {
                    listview.setState(LoadingFooter.State.TheEnd);
                } else {
                    listview.setState(LoadingFooter.State.Idle);
                    list.addAll(list2);
                }
                adpter.notifyDataSetChanged();
                showEmptyView(0);
            }
        }, params);
    }

    /**
     * A positive tipResId is shown as the tip, while 0 falls back to the no-record text. With an
     * empty list, the footer becomes TheEndEmpty.
     */
    public void showEmptyView(int tipResId) {
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            TextView tv = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            if (tipResId > 0) {
                tv.setText(tipResId);
            } else {
                tv.setText(R.string.now_have_no_record);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            // Example: with total 25 and 25 rows loaded, the footer is set to TheEnd; with 20
            // rows, the earlier footer state is kept.
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }

    private boolean isCurrentQuery(String name) {
        // Compares against the live query source: the intent's term in fixed-term mode, otherwise
        // the box's current text. TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(name, type_ss == -1 ? etSearch_tv : etSearch.getEditableText().toString());
    }

    @Override
    public void onRefresh() {
        sr_refresh.setRefreshing(true);
        refreshData(true);
    }

    /**
     * 跳转
     */
    public static void start(Context context, Intent bundle) {
        // The passed intent's extras are added to a new explicit intent. A null intent starts the
        // screen with type 1, no category code and no title name.
        Intent intent = new Intent(context, QueryZhuanYeActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Terms longer than 10 characters show a toast and skip the request, so the previous
        // results stay. Deleting back to 10 characters reloads.
        if (s.length() > 10)
            QToast.toast(context, R.string.txt_length_over_10);
        else
            refreshData(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
