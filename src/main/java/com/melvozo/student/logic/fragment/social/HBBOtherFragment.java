/*
 * Loads a paged list of HBBInfo entries with a header of hot-topic tags, starting both HTTP
 * requests in onCreateView. A single params map and the pageIndex counter carry state across list
 * requests: type, province and student id are set once, and getHBB replaces only the page value.
 * Swiping to refresh restarts at page 1, while scrolling to the end asks for the next page through
 * the adapter's load-more hook. A failed load-more undoes the page increment. The views are
 * unbound in onDestroyView, so responses arriving later test refreshLayout for null first.
 */
package com.melvozo.student.logic.fragment.social;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.HBBAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBBOtherFragment extends BaseUnmengFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Header at list position 0, whose flow layout getHotTopic fills with tags.
     */
    HelperHeadHolder.HBBList headHolder = null;
    BaseQuickAdapter<HBBInfo, BaseViewHolder> contentAdapter;
    /**
     * Last page asked for; a load-more request increments it beforehand and a failed one
     * decrements it.
     */
    private int pageIndex = 1;
    /**
     * Shared by all list requests, so the values set in onCreateView carry over between pages.
     */
    private Map<String, String> params = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hbb_item, container, false);
        // The bound views are null before this call, so the setup after it depends on this order.
        ButterKnife.bind(this, view);

        User user = UserManager.getUser();
        // Without fragment arguments, getArguments() returns null and this line throws.
        params.put("type", getArguments().getString("type"));
        // If no user is logged in, the list request goes out without province or student_id.
        if (user != null) {
            params.put("province", user.getProvince());
            params.put("student_id", String.valueOf(user.getId()));
        }
        headHolder = new HelperHeadHolder.HBBList(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentAdapter = new HBBAdapter(getActivity());
        recyclerView.setAdapter(contentAdapter);
        // Added once the adapter exists, at position 0 so it sits above every list item.
        contentAdapter.addHeaderView(headHolder.getRootView(), 0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {getHBB(true);
            }
        });
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHBB(false);
            }
        });
        // The topic and list requests are independent; either can fail without affecting the
        // other.
        getHotTopic();
        getHBB(true);
        return view;
    }

    /**
     * Passes the hint straight to the superclass; no loading here depends on visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 话吧热门话题
     */
    private void getHotTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("t_type", "1");
        params.put("is_hot", "1");
        // Sends a separate local map, so none of the list's page or user values go along.
        HttpClient.get(ApiUrls.SOCIAL_BASE_URL + "topic",params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.parseObject(json, ApiModel.class);
                // Only a CODE of 1 counts as success; otherwise the server message is shown as a
                // toast.
                if (apiModel.getCODE() == 1) {
                    List<Club> clubs = JsonUtils.parseArray(apiModel.getData(), Club.class);
                    FlowTagHelper.setupTags(getActivity(),headHolder.getFlowLayout(),clubs);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * @param isRefresh true 时从第一页重新加载，否则加载下一页
     */
    final void getHBB(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Example: page 1 is loaded, load-more sends page "2", and a failure rolls pageIndex back
        // to 1, so the retry requests page 2 once more.
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.HBB_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The response can arrive after onDestroyView has nulled this field.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A refresh always resets to page 1 and keeps the old items on failure, so only
                // load-more is undone.
                if (!isRefresh) {
                    pageIndex--;
                    contentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String json) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ApiModel apiModel = JsonUtils.parseObject(json, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps what is already shown.
                    if (isRefresh) {
                        contentAdapter.clear();
                    }
                    List<HBBInfo> models = JsonUtils.parseArray(apiModel.getData(), HBBInfo.class);
                    contentAdapter.addData(models);
                    // Example: with a total of 25 and pages of 10, two pages hold 20, which is
                    // below 25, so loading continues; the third page reaches 25 and ends loading
                    // more.
                    if (contentAdapter.getData().size() >= apiModel.getTotal()) {
                        contentAdapter.loadMoreEnd();
                    } else {
                        contentAdapter.loadMoreComplete();
                    }
                } else {
                    // A server error undoes a load-more increment, the same way a network failure
                    // does.
                    if (!isRefresh) {
                        pageIndex--;
                        contentAdapter.loadMoreFail();
                    }
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null checks in the callbacks rely on.
        ButterKnife.unbind(this);
    }
}
