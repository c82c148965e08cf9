/*
 * Shows a paged list of HBBInfo items under a header of hot-topic tags, and starts two HTTP
 * requests from onCreateView. The fields params and pageIndex are shared by every list request:
 * params gets type, province and student id once, and getHBB rewrites only its page entry on each
 * call. Pull-to-refresh reloads from page 1, while the adapter's load-more callback asks for the
 * next page. A failed next-page request rolls the counter back. onDestroyView unbinds the views,
 * so callbacks that arrive afterwards check refreshLayout for null.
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

public class HBBLookMeFragment extends BaseUnmengFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Header at list position 0; getHotTopic fills its flow layout with topic tags.
     */
    HelperHeadHolder.HBBList headHolder = null;
    BaseQuickAdapter<HBBInfo, BaseViewHolder> contentAdapter;
    /**
     * Page most recently requested, starting at 1; a load-more request raises it first and a
     * failed one lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Reused by every list request, so the user and type values set once in onCreateView persist.
     */
    private Map<String, String> params = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hbb_item, container, false);
        // recyclerView and refreshLayout stay null until this bind, so it must come before the
        // setup below.
        ButterKnife.bind(this, view);

        User user = UserManager.getUser();
        // The fragment needs arguments: if getArguments() returns null, this line throws.
        params.put("type", getArguments().getString("type"));
        // With no logged-in user, the province and student_id entries are simply left out.
        if (user != null) {
            params.put("province", user.getProvince());
            params.put("student_id", String.valueOf(user.getId()));
        }
        headHolder = new HelperHeadHolder.HBBList(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentAdapter = new HBBAdapter(getActivity());
        recyclerView.setAdapter(contentAdapter);
        // The header must be added after the adapter exists, which is why it follows setAdapter.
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
        // The two requests run independently; a failed topic request leaves the list unaffected.
        getHotTopic();
        getHBB(true);
        return view;
    }

    /**
     * 话吧热门话题
     */
    private void getHotTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("t_type", "1");
        params.put("is_hot", "1");
        // Uses its own local map, so the list's page and user parameters are not sent here.
        HttpClient.get(ApiUrls.SOCIAL_BASE_URL + "topic",params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.parseObject(json, ApiModel.class);
                // A CODE of 1 marks success; any other code shows the server's message.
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
        // Example: after page 1, a load-more call sets pageIndex to 2 and sends "2". If that
        // fails, pageIndex drops back to 1, so the retry asks for page 2 again.
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.HBB_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The view may already be unbound when the response arrives.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A failed refresh leaves pageIndex at 1 and keeps the old list, so only load-more
                // needs the rollback.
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
                    if (isRefresh) {
                        // The list is cleared only after a successful response, so a failed
                        // refresh keeps the old items on screen.
                        contentAdapter.clear();
                    }
                    List<HBBInfo> models = JsonUtils.parseArray(apiModel.getData(), HBBInfo.class);
                    contentAdapter.addData(models);
                    // Example: with a total of 25 and 10 items a page, 20 items after page 2 keeps
                    // loading open, and page 3 brings 25, which ends it.
                    if (contentAdapter.getData().size() >= apiModel.getTotal()) {
                        contentAdapter.loadMoreEnd();
                    } else {
                        contentAdapter.loadMoreComplete();
                    }
                } else {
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
        // Nulls the bound fields, which the null checks in the callbacks rely on.
        ButterKnife.unbind(this);
    }
}
