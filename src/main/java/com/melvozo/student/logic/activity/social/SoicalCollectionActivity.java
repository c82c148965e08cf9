/*
 * Lists the user's collected items with pull-to-refresh and load-more paging. getHBB serves both.
 * A refresh resets pageIndex to 1 and, on success, clears the list before adding. A load-more
 * advances pageIndex first and steps it back if the request fails or the server reports an error,
 * so the next attempt asks for the same page. After each successful page, the loaded count is
 * compared with the server's total to decide whether more pages remain.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoicalCollectionActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Typed as the library base class; it holds the HBBAdapter created in initData, which the
     * callbacks use.
     */
    BaseQuickAdapter<HBBInfo, BaseViewHolder> hbbAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soical_collection;
    }

    /**
     * The page last requested, counted from 1.
     */
    private int pageIndex = 1;
    private User user = null;

    @Override
    public void initData() {
        headbarTitle.setText("我的收藏");
        user = UserManager.getUser();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hbbAdapter = new HBBAdapter(context));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHBB(true);
            }
        });

        // The adapter calls this when more rows are wanted; the footer state set in getHBB decides
        // whether it fires again.
        hbbAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHBB(false);
            }
        });

        // The first page is loaded as a refresh.
        getHBB(true);
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }

    final void getHBB(final boolean refresh) {
        // Example: with pages 1 and 2 loaded pageIndex is 2, a load-more sets it to 3, and a
        // failure puts it back to 2.
        if (refresh) pageIndex = 1;
        else pageIndex++;

        Map<String, String> map = new HashMap<>();
        map.put("student_id", String.valueOf(user.getId()));
        map.put("page", String.valueOf(pageIndex));

        HttpClient.post(ApiUrls.COLLECTION_LIST, map, new HttpClient.ResponseCallback() {

            // On failure the refresh spinner stops, and a failed load-more steps the page back and
            // shows the retry footer.
            public void onFailure(HttpCall request, IOException e) {
                // The null check covers a response that arrives after the views have been unbound.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                if (!refresh) {
                    pageIndex--;
                    hbbAdapter.loadMoreFail();
                }
            }

            public void onResponse(String data) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);

                ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The old rows are cleared only after a successful reply, so a failed refresh
                    // keeps them.
                    if (refresh) hbbAdapter.clear();
                    List<HBBInfo> hbbs = JsonUtils.parseList(apiModel.getData(), HBBInfo.class);
                    hbbAdapter.addData(hbbs);
                    // Example: with a total of 25, holding 20 rows calls loadMoreComplete and
                    // allows another request; holding 25 or more calls loadMoreEnd and stops
                    // load-more.
                    if (hbbAdapter.getData().size() >= apiModel.getTotal()) {
                        hbbAdapter.loadMoreEnd();
                    } else {
                        hbbAdapter.loadMoreComplete();
                    }
                } else {
                    // A failed refresh leaves pageIndex at 1 and only shows the message.
                    if (!refresh) {
                        pageIndex--;
                        hbbAdapter.loadMoreFail();
                    }
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
