/*
 * Shows a paged list of posts under a header of hot topic tags, with pull-to-refresh and
 * load-more. onCreateView fills the request parameters from the "type" argument and the current
 * user, adds the header to the adapter, wires refresh to getHBB(true) and load-more to
 * getHBB(false), and then loads the topics and the first page. getHBB keeps pageIndex in step with
 * what the adapter holds. It resets pageIndex to 1 on refresh, advances it before a load-more, and
 * steps it back when that load-more fails. A refresh also reloads the topic tags.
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

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.tools.util.http.HttpCall;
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

public class HBBHotFragment extends BaseUnmengFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    BaseQuickAdapter<HBBInfo, BaseViewHolder> contentAdapter;
    HelperHeadHolder.HBBList headHolder = null;
    /**
     * One-based number of the page last requested.
     */
    private int pageIndex = 1;
    /**
     * Shared by every list request; "page" is overwritten on each call, and the other keys are set
     * once in onCreateView.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hbb_item, container, false);
        ButterKnife.bind(this, rootView);
        User user = UserManager.getCurrentUser();
        // Expects arguments holding "type", as HBBFragment supplies with the value "1".
        params.put("type", getArguments().getString("type"));
        // Without a logged-in user, only "type" and "page" are sent.
        if(user != null){
            params.put("province", user.getProvince());
            params.put("student_id", String.valueOf(user.getId()));
        }

        headHolder = new HelperHeadHolder.HBBList(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(contentAdapter = new HBBAdapter(getActivity()));
        // The header at index 0 holds the flow layout that getHotTopic fills with tags.
        contentAdapter.addHeaderView(headHolder.getRootView(), 0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHBB(true);
            }
        });
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHBB(false);
            }
        });
        getHotTopic();
        getHBB(true);
        return rootView;
    }

    private void getHotTopic() {
        // A local map, separate from the field, so topic parameters never leak into the list
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("t_type", "1");
        params.put("is_hot", "1");
        HttpClient.get(ApiUrls.SOCIAL_BASE_URL + "topic", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }


            @Override
            public void onResponse(String result) {
                ApiModel model = JsonUtils.fromJson(result, ApiModel.class);
                if (model.getCODE() == 1) {
                    // 话题
                    List<Club> topics = JsonUtils.fromJsonList(model.getData(), Club.class);
                    // Puts the topics as tags into the header's flow layout.
                    FlowTagHelper.setTags(getActivity(), headHolder.getFlowLayout(), topics);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    final void getHBB(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            getHotTopic();
        } else {
            // After page 1, a load-more raises pageIndex to 2 and requests page 2; if that fails,
            // pageIndex drops back to 1, so the next try asks for page 2 again.
            pageIndex++;
        }
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.HBB_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The response may arrive after onDestroyView has nulled refreshLayout, hence the
                // check.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A failed refresh leaves pageIndex at 1 and keeps the old list on screen.
                if (!refresh) {
                    pageIndex--;
                    contentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String result) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                ApiModel model = JsonUtils.fromJson(result, ApiModel.class);
                if (model.getCODE() == 1) {
                    if (refresh) {
                        // Clearing only after a successful response means a failed refresh never
                        // empties the list.
                        contentAdapter.clear();
                    }
                    List<HBBInfo> ls = JsonUtils.fromJsonList(model.getData(), HBBInfo.class);
                    contentAdapter.addData(ls);
                    // Stops load-more once the adapter holds the server's total. For example, with
                    // a total of 25 and 25 items now loaded, loadMoreEnd is called.
                    if (contentAdapter.getData().size() >= model.getTotal()) {
                        contentAdapter.loadMoreEnd();
                    } else {
                        contentAdapter.loadMoreComplete();
                    }
                } else {
                    // A rejected load-more also undoes the page increment, so the same page is
                    // asked for again.
                    if (!refresh) {
                        pageIndex--;
                        contentAdapter.loadMoreFail();
                    }
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView and refreshLayout, which the network callbacks test before touching
        // refreshLayout.
        ButterKnife.unbind(this);
    }
}
