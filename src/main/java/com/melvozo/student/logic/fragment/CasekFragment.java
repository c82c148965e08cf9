/*
 * Lists cases as one page of up to 12 rows from CASE_LIST, filtered by the "ids" and "type"
 * arguments, showing each title and its creation date. Both the first load in initView and a
 * pull-to-refresh call getCasekList(true). Each successful response replaces the adapter's rows
 * with the page returned, and mList keeps that same list so a tapped position can be looked up in
 * it. Tapping a row opens JiaoXueCaseActivity with the row id plus the fragment's type and ids. An
 * empty result hides the refresh layout and shows search_null as the list's empty view.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Intent;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.JiaoXueCaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CasekListModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经典案例
 */
public class CasekFragment extends BaseFragment {
    AutoSwipeRefreshLayout refresh;
    ListView listView;
    LinearLayout search_null;
    /**
     * Reset to 1 on every fresh load, so requests here always ask for page 1.
     */
    private int orderPageIndex = 1;
    QuickAdapter<CasekListModel> mAdapter = null;
    /**
     * Same rows the adapter was last filled with; click positions index into it.
     */
    List<CasekListModel> mList = null;
    /**
     * Both values come from the arguments set in newInstance and are sent with every request and
     * every click.
     */
    String ids;
    String type;

    @Override
    protected int getLayoutId() {
        return com.melvozo.student.R.layout.fragment_casek;
    }

    @Override
    protected void initView() {
        refresh = (AutoSwipeRefreshLayout) findView(R.id.refresh);
        listView = (ListView) findView(R.id.listView);
        search_null = (LinearLayout) findView(R.id.search_null);
        type = getArguments().getString("type");
        ids = getArguments().getString("ids");
        mAdapter = new QuickAdapter<CasekListModel>(getActivity(), R.layout.casek_item_view) {
            @Override
            protected void convert(QuickViewHolder helper, CasekListModel item, int position) {
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
                // create_time is read as milliseconds since the epoch; for example, 86400000
                // formats as 1970-01-02 in a UTC time zone.
                long timestamp = item.getCreate_time();
                Date date = new Date(timestamp);
                // A new formatter is built on each bind and uses the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                ((TextView) helper.getView(R.id.tv_item)).setText(time);
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), JiaoXueCaseActivity.class);
                // No header is added to this list, so the clicked position matches the index in
                // mList.
                intent.putExtra("id", String.valueOf(mList.get(position).getId()));
                intent.putExtra("type", type);
                intent.putExtra("ids", ids);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCasekList(true);
            }
        });
        getCasekList(true);
    }

    /**
     * Requests up to 12 rows; fresh=true sets the page to 1 and fresh=false advances it by one.
     */
    final void getCasekList(final boolean fresh) {
        if (fresh) {
            orderPageIndex = 1;
        } else {
            orderPageIndex++;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("id", ids);
        maps.put("type", type);
        maps.put("page", String.valueOf(orderPageIndex));
        maps.put("rows", String.valueOf(12));
        HttpClient.request(ApiUrls.CASE_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure only stops the spinner and shows a toast saying the request
                // failed, please try later; the current rows stay.
                refresh.setRefreshing(false);
                ToastUtils.show("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String str) {
                refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(str.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Rows are cleared on every success whatever fresh is, so the list holds only
                    // the page just returned.
                    mAdapter.clear();
                    mList = JsonUtils.parseArray(apiModel.getData().toString(), CasekListModel.class);
                    mAdapter.addAll(mList);
                    // With no rows, the refresh layout is hidden and search_null is registered as
                    // the empty view, which ListView shows while the adapter is empty.
                    if (mList.size()==0){
                        refresh.setVisibility(View.GONE);
                        listView.setEmptyView(search_null);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases any ButterKnife bindings tied to this fragment once its view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * The first argument is stored as "type" and the second as "ids".
     */
    public static CasekFragment newInstance(String s, String ids) {
        Bundle args = new Bundle();
        args.putString("ids", ids);
        args.putString("type", s);
        CasekFragment fragment = new CasekFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
