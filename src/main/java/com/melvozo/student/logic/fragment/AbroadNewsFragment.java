/*
 * Shows a paged list of news items in a pull-to-refresh RecyclerView, filtered by a "type"
 * argument. Loading starts when the fragment becomes visible to the user. Pulling down and
 * scrolling to the end both go through getData, which shares pageIndex and the adapter with the
 * network callbacks. A refresh resets to page 1 and replaces the list, while a load-more asks for
 * the next page and appends it. The adapter's row count is compared with the server's total to
 * decide whether further pages may be requested.
 */
package com.melvozo.student.logic.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.AbroadNewsAdapter;
import com.melvozo.student.logic.model.AbroadNews;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留学新闻
 */
public class AbroadNewsFragment extends BaseUnmengFragment {


    SwipeRefreshLayout swipeRefreshLayout = null;
    private RecyclerView recyclerView;
    private boolean isVisible;


    /**
     * News category sent as news_type; it is read from the arguments each time the fragment turns
     * visible.
     */
    private String type;
    /**
     * One-based page last requested; getData moves it before sending, and onFailure rolls a failed
     * load-more back.
     */
    int pageIndex = 1;
    AbroadNewsAdapter adapter = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_refresh, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new
                SimpleDec(getActivity(), R.color.text_color, R.dimen.height_0_5, R.dimen.distance_15));

        // Starts with no data; rows are added only by getData's success callback.
        adapter = new AbroadNewsAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });

        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The type is re-read and the list reloaded from page 1 every time the fragment
            // becomes visible, not only the first time; an empty type skips the request.
            type = getArguments().getString("type");
            if (!TextUtils.isEmpty(type)) {
                // Visibility hints can arrive before onCreateView has built the views, when the
                // refresh layout is still null.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                getData(true);
            }
        }
    }


    /**
     * isRefresh true restarts from page 1, and false asks for pageIndex + 1; the counter changes
     * before the request goes out, so the callbacks see the page that was asked for.
     */
    final void getData(final boolean isRefresh) {

        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("news_type", type);
        params.put("page", String.valueOf(pageIndex));

        HttpClient.post(ApiUrls.ABROAD_NEWS_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Undo the increment so the next load-more asks for the same page again: if page 3
                // fails, pageIndex returns to 2 and the retry requests 3.
                if (!isRefresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onResponse(String response) {

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {

                    // pageIndex 1 means a refresh, so old rows are dropped before the first page
                    // is added.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    List<AbroadNews> abroadNews = JsonUtils.parseList(apiModel.getData(), AbroadNews.class);
                    if (abroadNews != null && abroadNews.size() > 0) {
                        adapter.addData(abroadNews);
                    }
                    // Stop paging once the rows held reach the server total: with a total of 25,
                    // holding 25 after an append ends loading, while holding 20 lets another page
                    // be requested.
                    if (adapter.getData().size() >= apiModel.getTotal()) {
                        adapter.loadMoreEnd(); // 数据全部加载完毕
                    } else {
                        adapter.loadMoreComplete(); //本次数据加载成功调用
                    }


                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
